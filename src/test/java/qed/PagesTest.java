/*
 * Checks the fixed pages outside the catalogue routes: home, help, style sheet, format index and
 * environment listing, plus a 404 for an unknown path. The page helper fails, with the body as the
 * message, unless the status is 200, so each test only searches the returned text.
 */
package qed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import org.junit.jupiter.api.Test;

class PagesTest {
    private static String page(String path) throws Exception {
        HttpResponse<String> response = Server.shared().get(path);
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    @Test
    void homePageIsRenderedInTheLayout() throws Exception {
        String body = page("/");
        assertTrue(body.contains("<h2>Welcome</h2>"), body);
        assertTrue(body.contains("<a href='/categories'>"), body);
        // The expected version string is written out here and must change whenever the version
        // shown changes.
        assertTrue(body.contains("QED server 0.6.3"), body);
    }

    @Test
    void helpIsMarkdownInsideTheLayout() throws Exception {
        String body = page("/help");
        // The help text is Markdown turned into HTML, hence the generated heading id. It still
        // sits inside the site layout, with its title.
        assertTrue(body.contains("<h1 id=\"help\">Help</h1>"), body);
        assertTrue(body.contains("<code>?callback=name</code>"), body);
        assertTrue(body.contains("<title>QED Catalogue</title>"), body);
    }

    @Test
    void styleIsCssCompiledFromSass() throws Exception {
        HttpResponse<String> response = Server.shared().get("/style");
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("text/css"));
        // The expected CSS text is exact, including the newline and two-space indent before each
        // property.
        assertTrue(response.body().contains("body a {\n  color: #336699; }"), response.body());
        assertTrue(response.body().contains(".pagination_links a.current {\n  font-weight: bold; }"), response.body());
    }

    @Test
    void indexPageListsTheFormats() throws Exception {
        String body = page("/index");
        assertTrue(body.contains("<h2>Index</h2>"), body);
        assertTrue(body.contains("<a href='/products.rss'>RSS</a>"), body);
    }

    @Test
    void envPageListsTheEnvironmentAndJavaProperties() throws Exception {
        String body = page("/env");
        // The page must show QED_DATABASE as the temporary path the shared server was started
        // with.
        assertTrue(body.contains("<li>QED_DATABASE : " + Server.shared().database + "</li>"), body);
        // This expects a platform whose file separator is a slash.
        assertTrue(body.contains("<li>file.separator : /</li>"), body);
    }

    @Test
    void unknownPathIsNotFound() throws Exception {
        assertEquals(404, Server.shared().get("/nowhere").statusCode());
    }
}
