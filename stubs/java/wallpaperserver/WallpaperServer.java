// Stands in for the wallpaper web host: a static file server for the catalog's images (stubs/wallpapers).
package wallpaperserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WallpaperServer {
	public static HttpServer start(int port, File root) throws IOException {
		final File base = root.getCanonicalFile();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			File file = new File(base, ex.getRequestURI().getPath()).getCanonicalFile();
			// Directories and paths resolving outside the root get 404; only files under it are
			// served.
			if (file.isFile() && file.toPath().startsWith(base.toPath())) {
				ex.sendResponseHeaders(200, file.length());
				Files.copy(file.toPath(), ex.getResponseBody());
			} else {
				ex.sendResponseHeaders(404, -1);
			}
			ex.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, new File(args.length > 1 ? args[1] : "stubs/wallpapers"));
	}
}
