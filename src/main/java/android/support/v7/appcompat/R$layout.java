/*
 * Holds fixed integer identifiers, one for each layout name given in the trailing comments, as
 * public static final fields. Some fields get their value in the declaration. The rest are blank
 * finals set once in the static block, so every field has its value once the class is initialized.
 * The numbers rise in alphabetical name order.
 */
package android.support.v7.appcompat;

public final class R$layout {
    /**
     * A blank final with no initializer here. The static block assigns it 2130903040, the lowest
     * value in the class, one below abc_action_bar_up_container.
     */
    public static final int abc_action_bar_title_item;
    /**
     * An initializer like this is a constant expression, so Java copies 2130903041 into any code
     * that reads it at compile time. Changing it means recompiling those readers. Fields set in
     * the static block are instead read at run time.
     */
    public static final int abc_action_bar_up_container = 2130903041; // layout.abc_action_bar_up_container
    public static final int abc_action_bar_view_list_nav_layout = 2130903042; // layout.abc_action_bar_view_list_nav_layout
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout; // layout.abc_action_menu_layout
    public static final int abc_action_mode_bar = 2130903045; // layout.abc_action_mode_bar
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view; // layout.abc_activity_chooser_view
    public static final int abc_activity_chooser_view_list_item; // layout.abc_activity_chooser_view_list_item
    public static final int abc_alert_dialog_material = 2130903049; // layout.abc_alert_dialog_material
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout; // layout.abc_expanded_menu_layout
    public static final int abc_list_menu_item_checkbox; // layout.abc_list_menu_item_checkbox
    public static final int abc_list_menu_item_icon; // layout.abc_list_menu_item_icon
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio; // layout.abc_list_menu_item_radio
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2130903057; // layout.abc_screen_content_include
    public static final int abc_screen_simple; // layout.abc_screen_simple
    public static final int abc_screen_simple_overlay_action_mode; // layout.abc_screen_simple_overlay_action_mode
    public static final int abc_screen_toolbar; // layout.abc_screen_toolbar
    public static final int abc_search_dropdown_item_icons_2line; // layout.abc_search_dropdown_item_icons_2line
    public static final int abc_search_view; // layout.abc_search_view
    public static final int abc_select_dialog_material = 2130903063; // layout.abc_select_dialog_material
    public static final int abc_simple_dropdown_hint = 2130903064; // layout.abc_simple_dropdown_hint
    /**
     * Numbering jumps here from abc_simple_dropdown_hint at 2130903064 to 2130903104. The 39
     * values in between belong to no field of this class.
     */
    public static final int select_dialog_item_material = 2130903104; // layout.select_dialog_item_material
    public static final int select_dialog_multichoice_material = 2130903105; // layout.select_dialog_multichoice_material
    public static final int select_dialog_singlechoice_material = 2130903106; // layout.select_dialog_singlechoice_material
    public static final int support_simple_spinner_dropdown_item = 2130903107; // layout.support_simple_spinner_dropdown_item

    static {
        abc_action_bar_title_item = 2130903040;
        abc_action_menu_item_layout = 2130903043;
        abc_action_menu_layout = 2130903044;
        abc_action_mode_close_item_material = 2130903046;
        abc_activity_chooser_view = 2130903047;
        abc_activity_chooser_view_list_item = 2130903048;
        abc_dialog_title_material = 2130903050;
        abc_expanded_menu_layout = 2130903051;
        abc_list_menu_item_checkbox = 2130903052;
        abc_list_menu_item_icon = 2130903053;
        abc_list_menu_item_layout = 2130903054;
        abc_list_menu_item_radio = 2130903055;
        abc_popup_menu_item_layout = 2130903056;
        abc_screen_simple = 2130903058;
        abc_screen_simple_overlay_action_mode = 2130903059;
        abc_screen_toolbar = 2130903060;
        abc_search_dropdown_item_icons_2line = 2130903061;
        abc_search_view = 2130903062;
    }

    /**
     * Instances carry no state, since every field is static.
     */
    public R$layout() {
    }
}
