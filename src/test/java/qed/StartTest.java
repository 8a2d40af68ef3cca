/*
 * Starts two servers one after the other on the same new database file to show that seeding
 * happens only on a first start. The first server sees 6 categories and 29 products with the
 * expected count per category, then adds one category. The second must see 7 categories and still
 * 29 products.
 */
package qed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void firstStartSeedsTheCatalogueAndASecondStartAddsNothing() throws Exception {
        Path database = Files.createTempDirectory("qed").resolve("start.db");
        try (Server server = new Server(database)) {
            assertTrue(server.output().contains("Server started. Press CTRL+C to stop."));
            assertEquals(6, server.total("/categories"));
            assertEquals(29, server.total("/products"));
            int[] perCategory = {5, 2, 16, 2, 1, 3};
            for (int id = 1; id <= 6; id++) {
                assertEquals(perCategory[id - 1], server.total("/categories/" + id + "/products"));
            }
            assertEquals(200, server.json("POST", "/categories.json", "{\"name\":\"Kept\"}").statusCode());
        }
        // try-with-resources has closed the first server before this one starts, so the two never
        // hold the file at once.
        try (Server again = new Server(database)) {
            assertEquals(7, again.total("/categories"));
            assertEquals(29, again.total("/products"));
        }
    }
}
