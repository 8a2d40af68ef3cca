/*
 * Exercises the category routes end to end through the one shared Server: listing, keyword search,
 * paging, show, edit, create, update and delete. Each route is checked in the HTML, JSON, JSONP,
 * XML and RSS forms it offers. All tests use one database that lives for the whole run, so
 * categories added by whichever tests ran earlier show up in later lists. The assertions therefore
 * look for seeded names and relative order rather than exact totals. Most asserts pass the body as
 * the failure message, so a mismatch prints the server's reply.
 */
package qed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class CategoriesTest {
    private final Server server;

    CategoriesTest() throws Exception {
        // Every test class gets the same process from Server.shared, so records created here stay
        // visible to other classes.
        server = Server.shared();
    }

    @Test
    void listAnswersInEveryFormat() throws Exception {
        String html = server.get("/categories").body();
        assertTrue(html.contains("<a href='/categories/1'>Laptops</a>"), html);
        assertTrue(html.contains("<input type='text' name='category[name]' />"), html);

        HttpResponse<String> json = server.get("/categories.json");
        // startsWith lets a charset parameter follow the media type.
        assertTrue(json.headers().firstValue("Content-Type").orElse("").startsWith("application/json"));
        assertTrue(json.body().startsWith("[{\"id\":"), json.body());
        assertTrue(json.body().contains("\"name\":\"Music Players\""), json.body());

        // With a callback parameter the same array comes back wrapped as f(...).
        String jsonp = server.get("/categories.json?callback=f").body();
        assertTrue(jsonp.startsWith("f([{\"id\":") && jsonp.endsWith("}])"), jsonp);

        String xml = server.get("/categories.xml").body();
        assertTrue(xml.contains("<categories type=\"array\">"), xml);
        assertTrue(xml.contains("<name>Cameras</name>"), xml);

        String rss = server.get("/categories.rss").body();
        assertTrue(rss.contains("<title>QED Categories</title>"), rss);
        // Feed links are absolute and carry the port the test server was started on.
        assertTrue(rss.contains("<link>http://localhost:" + server.port + "/categories.rss</link>"), rss);
        // The pubDate is matched by shape only: three-letter day, two-digit date, three-letter
        // month, four-digit year, a time and a signed four-digit offset.
        assertTrue(Pattern.compile("<item>\\s*<title>Laptops</title>\\s*<link>http://localhost:" + server.port
                + "/categories/1</link>\\s*<pubDate>\\w{3}, \\d\\d \\w{3} \\d{4} [\\d:]{8} [+-]\\d{4}</pubDate>\\s*"
                + "<guid>http://localhost:" + server.port + "/categories/1</guid>").matcher(rss).find(), rss);
    }

    @Test
    void keywordSearchMatchesPartOfTheNameInAnyCase() throws Exception {
        // TOP in upper case must match both Laptops and Desktops, so matching ignores case and
        // accepts any substring. A keyword matching nothing gives an empty JSON array.
        String json = server.get("/categories.json?keyword=TOP").body();
        assertTrue(json.contains("\"Laptops\"") && json.contains("\"Desktops\""), json);
        assertFalse(json.contains("\"Cameras\""), json);
        assertEquals("[]", server.get("/categories.json?keyword=nothing-like-this").body());
    }

    @Test
    void listIsPagedByTenNewestFirst() throws Exception {
        // Six new categories on top of the six seeded ones make at least 12 rows, so page 2 exists
        // whatever other tests have added.
        for (int i = 1; i <= 6; i++) {
            server.create("/categories", "{\"name\":\"Paged " + i + "\"}");
        }
        String first = server.get("/categories.json").body();
        String second = server.get("/categories.json?page=2").body();
        // Splitting on "id": gives one more piece than there are records, so ten records on page 1
        // yield eleven pieces.
        assertEquals(10, first.split("\"id\":").length - 1, first);
        // Newest first: Paged 6, created last, must come before Paged 5.
        assertTrue(first.indexOf("\"Paged 6\"") < first.indexOf("\"Paged 5\""), first);
        // Laptops must be the last name on page 2, so the last "name": and the start of the
        // Laptops entry are at the same index.
        assertEquals(second.lastIndexOf("\"name\":"), second.indexOf("\"name\":\"Laptops\""), second);
        String html = server.get("/categories?page=2").body();
        assertTrue(html.contains("<a class='current' href='/categories?page=2'>2</a>"), html);
        // The double space in the non-current link is part of the expected markup, where the
        // current page's class attribute would otherwise go.
        assertTrue(html.contains("<a  href='/categories?page=1'>1</a>"), html);
    }

    @Test
    void showAnswersInHtmlJsonJsonpAndXml() throws Exception {
        assertTrue(server.get("/categories/2").body().contains("<h2>Cameras</h2>"));
        assertTrue(server.get("/categories/2.json").body().matches("\\{\"id\":2,\"name\":\"Cameras\",.*\\}"));
        assertTrue(server.get("/categories/2.json?callback=cb").body().matches("cb\\(\\{\"id\":2,.*\\}\\)"));
        // The test sends the name "my cb()" URL-encoded and expects mycb, so spaces and
        // parentheses are dropped from the callback name.
        assertTrue(server.get("/categories/2.json?callback=my%20cb%28%29").body().startsWith("mycb({\"id\":2,"));
        assertTrue(server.get("/categories/2.xml").body().contains("<category>\n  <id type=\"integer\">2</id>\n  <name>Cameras</name>"));
    }

    @Test
    void editAnswersInHtmlJsonAndXmlOnly() throws Exception {
        String html = server.get("/categories/4/edit").body();
        assertTrue(html.contains("<input type='hidden' name='_method' value='put' />"), html);
        assertTrue(html.contains("<input type='text' name='category[name]' value='Desktops' />"), html);
        assertTrue(server.get("/categories/4/edit.json").body().contains("\"name\":\"Desktops\""));
        assertTrue(server.get("/categories/4/edit.xml").body().contains("<name>Desktops</name>"));
        // Edit has no RSS form, so that suffix answers 404.
        assertEquals(404, server.get("/categories/4/edit.rss").statusCode());
    }

    @Test
    void createFromTheFormRedirectsWithANotice() throws Exception {
        // The decoded body is category[name]=Garden & Patio, and a successful create answers with
        // a 302 back to the list.
        HttpResponse<String> created = server.form("POST", "/categories", "category%5Bname%5D=Garden+%26+Patio");
        assertEquals(302, created.statusCode());
        assertTrue(created.headers().firstValue("Location").orElse("").endsWith("/categories"));
        String list = server.get("/categories").body();
        // The notice is HTML-escaped and shown once. The next request for the list no longer
        // carries it, which relies on the client keeping the session cookie.
        assertTrue(list.contains("<p class='notice'>Created Garden &amp; Patio</p>"), list);
        assertTrue(list.contains("Garden &amp; Patio</a>"), list);
        assertFalse(server.get("/categories").body().contains("class='notice'"));
    }

    @Test
    void createFromJsonAnswersTheRecord() throws Exception {
        String body = server.json("POST", "/categories.json", "{\"name\":\"Phones\"}").body();
        // The JSON reply is one object: the record's fields followed by success and message keys.
        assertTrue(body.matches("\\{\"id\":\\d+,\"name\":\"Phones\",.*\"success\":true,\"message\":\"Created Phones\"\\}"), body);
    }

    @Test
    void emptyOrTakenNameIsNotSaved() throws Exception {
        // Counted before both attempts, so the final check proves that neither failed create added
        // a row.
        int before = server.total("/categories");
        String page = server.form("POST", "/categories", "category%5Bname%5D=").body();
        // A blank name re-renders the form with the error list and the unchanged count instead of
        // redirecting.
        assertTrue(page.contains("<p class='message'>The category was not saved.</p>"), page);
        assertTrue(page.contains("<li>Name can&#39;t be blank</li>"), page);
        assertTrue(page.contains("<p>" + before + " categories</p>"), page);

        HttpResponse<String> taken = server.json("POST", "/categories.json", "{\"name\":\"Laptops\"}");
        // A duplicate name over JSON answers 500, with the errors keyed by field name.
        assertEquals(500, taken.statusCode());
        assertEquals("{\"success\":false,\"message\":\"The category was not saved.\",\"errors\":{\"name\":[\"has already been taken\"]}}", taken.body());
        assertEquals(before, server.total("/categories"));
    }

    @Test
    void updateFromTheFormAndFromJson() throws Exception {
        // A fresh record keeps the test from renaming seeded rows that other tests look for.
        String id = server.create("/categories", "{\"name\":\"Before\"}");
        // The hidden-style _method=put field turns this POST into an update.
        HttpResponse<String> updated = server.form("POST", "/categories/" + id, "_method=put&category%5Bname%5D=After");
        assertEquals(302, updated.statusCode());
        assertTrue(server.get("/categories").body().contains("<p class='notice'>Updated After</p>"));

        String json = server.json("PUT", "/categories/" + id + ".json", "{\"name\":\"Again\"}").body();
        assertTrue(json.contains("\"name\":\"Again\"") && json.contains("\"message\":\"Updated Again\""), json);
        assertTrue(server.get("/categories/" + id + ".json").body().contains("\"name\":\"Again\""));

        // A real PUT with a form body is accepted too. Renaming to the existing Cameras re-renders
        // the form with the error.
        String page = server.form("PUT", "/categories/" + id, "category%5Bname%5D=Cameras").body();
        assertTrue(page.contains("<li>Name has already been taken</li>"), page);
        HttpResponse<String> failed = server.json("PUT", "/categories/" + id + ".json", "{\"name\":\"\"}");
        assertEquals(500, failed.statusCode());
        assertTrue(failed.body().contains("\"errors\":{\"name\":[\"can't be blank\"]}"), failed.body());
    }

    @Test
    void deleteFromTheFormAndFromJson() throws Exception {
        String first = server.create("/categories", "{\"name\":\"Gone soon\"}");
        assertEquals(302, server.form("POST", "/categories/" + first, "_method=delete").statusCode());
        assertTrue(server.get("/categories").body().contains("<p class='notice'>Gone soon was deleted.</p>"));
        // Any non-200 status counts as gone, since the exact status for a missing record is not
        // asserted.
        assertNotEquals(200, server.get("/categories/" + first).statusCode());

        String second = server.create("/categories", "{\"name\":\"Gone too\"}");
        assertEquals("{\"success\":true,\"message\":\"Gone too was deleted.\"}", server.delete("/categories/" + second + ".json").body());
        assertNotEquals(200, server.get("/categories/" + second + ".json").statusCode());
    }
}
