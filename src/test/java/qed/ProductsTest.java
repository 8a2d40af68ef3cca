/*
 * Exercises the top-level product routes through the shared server: listing in all formats,
 * keyword search on name and description, and paging. It also covers show and edit, and create,
 * update and delete from both forms and JSON, including how a product's category links are set.
 * Other tests keep adding products, so checks on the oldest seeded product go through lastPage,
 * which finds the final page from the current total.
 */
package qed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class ProductsTest {
    private final Server server;

    ProductsTest() throws Exception {
        server = Server.shared();
    }

    /**
     * Rounds the count up to whole pages of ten. 29 products give (29 + 9) / 10 = 3, 30 also give
     * 3, and 31 give 4.
     */
    private int lastPage() throws Exception {
        return (server.total("/products") + 9) / 10;
    }

    @Test
    void listAnswersInEveryFormat() throws Exception {
        String html = server.get("/products").body();
        // Each product row carries a delete form and one category checkbox per category id.
        assertTrue(html.contains("<input type='checkbox' name='product[category_ids][]' value='3' />"), html);
        assertTrue(html.contains("<input type='hidden' name='_method' value='delete' />"), html);
        assertTrue(server.get("/products.json").body().startsWith("[{\"id\":"));
        String jsonp = server.get("/products.json?callback=show").body();
        assertTrue(jsonp.startsWith("show([{") && jsonp.endsWith("}])"), jsonp);
        assertTrue(server.get("/products.xml").body().contains("<products type=\"array\">\n  <product>"));
        // Lists are newest first, so the oldest product, id 1, sits on the last page, which is the
        // page asked for here.
        String rss = server.get("/products.rss?page=" + lastPage()).body();
        assertTrue(rss.contains("<title>QED Products</title>"), rss);
        assertTrue(Pattern.compile("<item>\\s*<title>Nikon D90 Digial Camera</title>\\s*<link>http://localhost:" + server.port
                + "/products/1</link>\\s*<description>Description of Camera</description>").matcher(rss).find(), rss);
    }

    @Test
    void keywordSearchesNameAndDescription() throws Exception {
        // The keyword "OF camera" must match id 1 through its description regardless of case, and
        // it must be the only match.
        String byDescription = server.get("/products.json?keyword=OF%20camera").body();
        assertTrue(byDescription.startsWith("[{\"id\":1,\"name\":\"Nikon D90 Digial Camera\"") && byDescription.endsWith("}]"), byDescription);
        // A percent sign sent as %25 acts as a wildcard, so Air%Station finds names with any text
        // between Air and Station.
        String byName = server.get("/products.json?keyword=Air%25Station").body();
        assertTrue(byName.contains("\"Airport Extreme Base Station\"") && byName.contains("\"AirPort Express Base Station\""), byName);
        assertFalse(byName.contains("Macbook"), byName);
    }

    @Test
    void laterPageHoldsTheOlderProducts() throws Exception {
        String last = server.get("/products.json?page=" + lastPage()).body();
        assertTrue(last.contains("\"Nikon D90 Digial Camera\""), last);
        // Page 1 holds the newest products, so the oldest must not appear there.
        assertFalse(server.get("/products.json?page=1").body().contains("\"Nikon D90 Digial Camera\""));
    }

    @Test
    void showAndEditAnswerInTheirFormats() throws Exception {
        String html = server.get("/products/9").body();
        assertTrue(html.contains("<h2>iPad 2</h2>") && html.contains("<a href='/categories/5/products'>Tablets</a>"), html);
        // The price is a JSON number, 829.99, not a string, and XML types it as decimal.
        assertTrue(server.get("/products/9.json?callback=p").body().matches("p\\(\\{\"id\":9,\"name\":\"iPad 2\",.*\"price\":829.99,.*\\}\\)"));
        assertTrue(server.get("/products/9.xml").body().contains("<price type=\"decimal\">829.99</price>"));
        String edit = server.get("/products/9/edit").body();
        // The edit form checks the box for category 5, the product's current category.
        assertTrue(edit.contains("value='5' checked='checked' />"), edit);
        assertTrue(edit.contains("<input type='text' name='product[name]' value='iPad 2' />"), edit);
        assertTrue(server.get("/products/9/edit.json").body().contains("\"name\":\"iPad 2\""));
        assertTrue(server.get("/products/9/edit.xml").body().contains("<name>iPad 2</name>"));
    }

    @Test
    void createFromTheFormLinksTheProductToItsCategories() throws Exception {
        // category_ids[] repeats once per checked box, here for categories 2 and 3. The product
        // must then show in both nested lists and not in category 1.
        HttpResponse<String> created = server.form("POST", "/products", "product%5Bname%5D=Travel+Kit"
                + "&product%5Bdescription%5D=Bag&product%5Bprice%5D=19.99"
                + "&product%5Bcategory_ids%5D%5B%5D=2&product%5Bcategory_ids%5D%5B%5D=3");
        assertEquals(302, created.statusCode());
        assertTrue(server.get("/products").body().contains("<p class='notice'>Created Travel Kit</p>"));
        assertTrue(server.get("/categories/2/products.json").body().contains("\"Travel Kit\""));
        assertTrue(server.get("/categories/3/products.json").body().contains("\"Travel Kit\""));
        assertFalse(server.get("/categories/1/products.json").body().contains("\"Travel Kit\""));
    }

    @Test
    void createFromJsonAnswersTheRecord() throws Exception {
        // The price is sent as the string 4.5 and comes back as the number 4.5, and the omitted
        // description comes back null.
        String body = server.json("POST", "/products.json", "{\"name\":\"Stylus\",\"price\":\"4.5\"}").body();
        assertTrue(body.matches("\\{\"id\":\\d+,\"name\":\"Stylus\",\"description\":null,\"price\":4.5,.*\"success\":true,\"message\":\"Created Stylus\"\\}"), body);
    }

    @Test
    void updateChangesTheFieldsAndTheCategories() throws Exception {
        String id = server.create("/products", "{\"name\":\"Lamp\",\"price\":\"10.5\"}");
        // Updating from the form replaces the category set with category 4 only.
        assertEquals(302, server.form("POST", "/products/" + id, "_method=put&product%5Bname%5D=Desk+Lamp"
                + "&product%5Bcategory_ids%5D%5B%5D=4").statusCode());
        assertTrue(server.get("/products").body().contains("<p class='notice'>Updated Desk Lamp</p>"));
        assertTrue(server.get("/categories/4/products.json").body().contains("\"Desk Lamp\""));

        // A JSON update may send just some fields. The name stays Desk Lamp, price 12 comes back
        // as 12.0, and category_ids [6] moves the product out of category 4 into 6.
        String json = server.json("PUT", "/products/" + id + ".json", "{\"price\":\"12\",\"category_ids\":[6]}").body();
        assertTrue(json.contains("\"price\":12.0") && json.contains("\"message\":\"Updated Desk Lamp\""), json);
        assertFalse(server.get("/categories/4/products.json").body().contains("\"Desk Lamp\""));
        assertTrue(server.get("/categories/6/products.json").body().contains("\"Desk Lamp\""));
    }

    @Test
    void emptyOrTakenNameIsNotSaved() throws Exception {
        // A name of a single space, sent as + in the form body, counts as blank.
        String page = server.form("POST", "/products", "product%5Bname%5D=+").body();
        assertTrue(page.contains("<p class='message'>The product was not saved.</p>"), page);
        assertTrue(page.contains("<li>Name can&#39;t be blank</li>"), page);
        HttpResponse<String> taken = server.json("POST", "/products.json", "{\"name\":\"iPod Touch\"}");
        assertEquals(500, taken.statusCode());
        assertTrue(taken.body().contains("\"errors\":{\"name\":[\"has already been taken\"]}"), taken.body());
        // Renaming product 10 to the name product 9 already has fails with 500, and product 10
        // keeps its old name.
        HttpResponse<String> update = server.json("PUT", "/products/10.json", "{\"name\":\"iPad 2\"}");
        assertEquals(500, update.statusCode());
        assertTrue(server.get("/products/10.json").body().contains("\"name\":\"iPod Touch\""));
    }

    @Test
    void deleteFromTheFormAndFromJson() throws Exception {
        String first = server.create("/products", "{\"name\":\"Old Cable\",\"price\":\"10.5\"}");
        assertEquals(302, server.form("POST", "/products/" + first, "_method=delete").statusCode());
        assertTrue(server.get("/products").body().contains("<p class='notice'>Old Cable was deleted.</p>"));
        String second = server.create("/products", "{\"name\":\"Old Plug\",\"price\":\"10.5\"}");
        assertEquals("{\"success\":true,\"message\":\"Old Plug was deleted.\"}", server.delete("/products/" + second + ".json").body());
        // Both deletions are checked only after both have happened, one through the JSON route and
        // one through the HTML route.
        assertNotEquals(200, server.get("/products/" + first + ".json").statusCode());
        assertNotEquals(200, server.get("/products/" + second).statusCode());
    }
}
