// Stands in for Muzei's art source base service; records the artwork published and the update scheduled.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;

public abstract class MuzeiArtSource extends IntentService {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final String ACTION_UPDATE = "com.google.android.apps.muzei.api.action.UPDATE";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    public static final int UPDATE_REASON_SCHEDULED = 3;

    public static Artwork published;
    public static long scheduledTime;

    public MuzeiArtSource(String name) {
        super(name);
    }

    protected abstract void onUpdate(int reason);

    @Override
    public void onHandleIntent(Intent intent) {
        if (ACTION_UPDATE.equals(intent.getAction())) {
            onUpdate(UPDATE_REASON_SCHEDULED);
        } else if (ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(UPDATE_REASON_USER_NEXT);
        }
    }

    protected final void publishArtwork(Artwork artwork) {
        // Only stores it statically; Muzei's also sends it to subscribers.
        published = artwork;
    }

    protected final Artwork getCurrentArtwork() {
        return published;
    }

    protected final void scheduleUpdate(long time) {
        scheduledTime = time;
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, time,
                PendingIntent.getService(this, 0, new Intent(ACTION_UPDATE, null, this, getClass()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
