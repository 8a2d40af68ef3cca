/*
 * Checks the product routes nested under a category against the seeded catalogue. Lists, search,
 * paging and single records must only show products linked to that category, in every format. It
 * uses the shared server, so products that other tests link to a category can also appear in these
 * lists.
 */
package qed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class CategoryProductsTest {
    private final Server server;

    CategoryProductsTest() throws Exception {
        server = Server.shared();
    }

    @Test
    void listHoldsOnlyTheCategorysProductsInEveryFormat() throws Exception {
        String html = server.get("/categories/1/products").body();
        assertTrue(html.contains("<h2>Products in Laptops</h2>"), html);
        assertTrue(html.contains("<a href='/categories/1/products/3'>Macbook Air 11 inch</a>"), html);
        // A product seeded under Desktops must not appear in category 1's list.
        assertFalse(html.contains("iMac"), html);
        String json = server.get("/categories/1/products.json").body();
        assertTrue(json.contains("\"Macbook Pro 15 inch\"") && !json.contains("\"iMac 27 inch\""), json);
        String jsonp = server.get("/categories/6/products.json?callback=music").body();
        assertTrue(jsonp.startsWith("music([{") && jsonp.contains("\"Apple TV\"") && jsonp.endsWith("}])"), jsonp);
        assertTrue(server.get("/categories/2/products.xml").body().contains("<name>Nikon D90 Digial Camera</name>"));
        String rss = server.get("/categories/4/products.rss").body();
        // The channel title and description both name the category, with the description on the
        // line right after the title.
        assertTrue(rss.contains("<title>QED Products in Desktops</title>\n    <description>Products within Desktops</description>"), rss);
        // Item links point at the top-level product route, not the nested one.
        assertTrue(Pattern.compile("<item>\\s*<title>iMac 27 inch</title>\\s*<link>http://localhost:" + server.port
                + "/products/8</link>").matcher(rss).find(), rss);
    }

    @Test
    void searchAndPagesStayWithinTheCategory() throws Exception {
        String found = server.get("/categories/3/products.json?keyword=adapter").body();
        // Four adapter matches in category 3 give five pieces after the split, and the same
        // keyword finds nothing in category 1.
        assertEquals(4, found.split("\"id\":").length - 1, found);
        assertEquals("[]", server.get("/categories/1/products.json?keyword=adapter").body());
        // Category 3 is seeded with 16 products, so it always has a second page.
        String second = server.get("/categories/3/products?page=2").body();
        assertTrue(second.contains("<a class='current' href='/categories/3/products?page=2'>2</a>"), second);
        assertTrue(second.contains("iPad 2 Smart Cover</a>"), second);
    }

    @Test
    void oneProductOfTheCategoryInEveryFormat() throws Exception {
        String html = server.get("/categories/5/products/9").body();
        assertTrue(html.contains("<h2>iPad 2</h2>"), html);
        assertTrue(server.get("/categories/5/products/9.json").body().startsWith("{\"id\":9,\"name\":\"iPad 2\""));
        assertTrue(server.get("/categories/5/products/9.json?callback=f").body().startsWith("f({\"id\":9,"));
        assertTrue(server.get("/categories/5/products/9.xml").body().contains("<name>iPad 2</name>"));
    }

    @Test
    void productOfAnotherCategoryIsNotFound() throws Exception {
        // Product 9 belongs to category 5, so asking for it under category 1 must not succeed.
        assertNotEquals(200, server.get("/categories/1/products/9").statusCode());
        assertNotEquals(200, server.get("/categories/1/products/9.json").statusCode());
    }
}
