/*
 * Stand-in server routes for the pictures that push messages and offers name: every PNG file in
 * stubs/images/ is served at /images/<name>.png.
 */
package standin;

import java.io.File;
import java.nio.file.Files;

class ImageRoutes {
    static void register(StandInServer server) {
        File[] files = new File("stubs", "images").listFiles((dir, name) -> name.endsWith(".png"));
        for (File file : files == null ? new File[0] : files) {
            server.route("GET", "/images/" + file.getName(), (query, body) -> Files.readAllBytes(file.toPath()));
        }
    }
}
