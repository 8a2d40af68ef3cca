/*
 * Runs the server script as a child process on a free port with its own database file, and waits
 * until the port accepts connections. It then offers small HTTP helpers for the tests. Every
 * request goes through one HttpClient with a cookie store, so session data such as notices carries
 * from one request to the next. shared makes a single instance on first use and closes it from a
 * shutdown hook, while StartTest builds its own instances and closes them itself.
 */
package qed;

import java.io.IOException;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the program as the README does (bin/server -p PORT, QED_DATABASE a temporary file) and talks HTTP to it. */
final class Server implements AutoCloseable {
    /**
     * Guarded by the synchronized shared method.
     */
    private static Server shared;

    final int port;
    final Path database;
    final Path output;
    private final Process process;
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    Server(Path database) throws Exception {
        this.database = database;
        // Port 0 lets the system choose a free port. The socket is closed at once so the child
        // process can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        output = Files.createTempFile("qed-server", ".log");
        // Standard error is merged into the log file, so a failed start can report everything the
        // process printed.
        ProcessBuilder builder = new ProcessBuilder("bin/server", "-p", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(output.toFile());
        builder.environment().put("QED_DATABASE", database.toString());
        process = builder.start();
        // Polls every 250 ms for up to three minutes. A refused connection means the server is not
        // listening yet, and a dead process or a passed deadline ends the wait with the log text.
        long deadline = System.currentTimeMillis() + 180_000;
        while (true) {
            try (Socket socket = new Socket("localhost", port)) {
                // The first successful connect ends the constructor, and try-with-resources closes
                // the probe socket.
                return;
            } catch (IOException notYet) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("server did not start:\n" + output());
                }
                Thread.sleep(250);
            }
        }
    }

    /** One server on a fresh database for the whole run. */
    static synchronized Server shared() throws Exception {
        if (shared == null) {
            shared = new Server(Files.createTempDirectory("qed").resolve("qed.db"));
            Runtime.getRuntime().addShutdownHook(new Thread(shared::close));
        }
        return shared;
    }

    String output() throws IOException {
        return Files.readString(output);
    }

    HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(uri(path)).GET());
    }

    HttpResponse<String> form(String method, String path, String body) throws Exception {
        return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded")
                .method(method, HttpRequest.BodyPublishers.ofString(body)));
    }

    HttpResponse<String> json(String method, String path, String body) throws Exception {
        return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body)));
    }

    HttpResponse<String> delete(String path) throws Exception {
        return send(HttpRequest.newBuilder(uri(path)).DELETE());
    }

    /** Creates a record through a list's JSON route and gives its id. */
    String create(String list, String json) throws Exception {
        HttpResponse<String> response = json("POST", list + ".json", json);
        if (response.statusCode() != 200) {
            throw new AssertionError(response.body());
        }
        Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(response.body());
        // The first id in the reply is taken as the new record's. If no id appears, group throws
        // IllegalStateException.
        id.find();
        return id.group(1);
    }

    /** The number of records in a list, counted page by page from its JSON. */
    int total(String list) throws Exception {
        int total = 0;
        for (int page = 1; ; page++) {
            // Pages are read until one has fewer than ten rows. A list of exactly 20 records
            // therefore costs a third request that returns none.
            int rows = get(list + ".json?page=" + page).body().split("\"id\":").length - 1;
            total += rows;
            if (rows < 10) {
                return total;
            }
        }
    }

    private URI uri(String path) {
        return URI.create("http://localhost:" + port + path);
    }

    private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        // Every request gets a 60-second timeout.
        return client.send(request.timeout(Duration.ofSeconds(60)).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Override
    public void close() {
        // Stops the process and waits for it before removing the log. An interrupt during the wait
        // restores the flag and leaves the log in place.
        process.destroy();
        try {
            process.waitFor();
            Files.deleteIfExists(output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException leftBehind) {
            // only the log file stays in the temporary folder
        }
    }
}
