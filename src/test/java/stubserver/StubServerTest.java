package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server answers from its data folder, as it stands at each request. */
public class StubServerTest {
    private Path data;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("stubdata");
        Path from = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (!Files.isDirectory(p)) {
                    Path to = data.resolve(from.relativize(p).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        server = StubServer.start(data.toFile());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerRecordsDeviceAndAnswersDataFile() throws Exception {
        Files.write(data.resolve("config.properties"), "sharingText=Hello there\n".getBytes(), StandardOpenOption.APPEND);
        String answer = new String(fetch("/register", "fcmRegId=&accountCode=A&applicationCode=B&deviceId=dev%201"), StandardCharsets.UTF_8);
        assertEquals(Collections.singletonList("dev 1"), server.registeredDevices());
        assertTrue(answer, answer.contains("\"sharingText\":\"Hello there\""));
        assertTrue(answer, answer.contains("\"success\":true"));
        assertTrue(answer, answer.contains("\"gogo_sticker_url\":\"" + server.baseUrl() + "/list/stickers\""));
        assertTrue(answer, answer.contains("\"specialapplist\":[{\"code\":4,\"title\":\"Logo Maker\",\"packagename\":\"com.example.logo.maker\",\"imgpath\":\"" + server.baseUrl() + "/files/apps/app4.png\""));
    }

    @Test
    public void listsFollowFoldersAndZipsTheirImages() throws Exception {
        Path folder = Files.createDirectories(data.resolve("stickers/new one"));
        Files.copy(data.resolve("apps/app1.png"), folder.resolve("a.png"));
        String stickers = new String(fetch("/list/stickers", null), StandardCharsets.UTF_8);
        String thumb = server.baseUrl() + "/files/stickers/new%20one/a.png";
        assertTrue(stickers, stickers.contains("{\"name\":\"new one\",\"zip_url\":\"" + server.baseUrl()
                + "/zip/new%20one.zip\",\"img_thumb\":\"" + thumb + "\",\"img_banner\":\"" + thumb + "\"}"));
        try (ZipInputStream zip = new ZipInputStream(new URL(server.baseUrl() + "/zip/new%20one.zip").openStream())) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("a.png", entry.getName());
            assertEquals(Files.size(folder.resolve("a.png")), zip.readAllBytes().length);
        }
        assertEquals(Files.size(folder.resolve("a.png")), fetch("/files/stickers/new%20one/a.png", null).length);
        assertTrue(new String(fetch("/list/backgrounds", null), StandardCharsets.UTF_8).contains(
                "{\"img_banner\":\"" + server.baseUrl() + "/files/backgrounds/sky/sky1.png\",\"img_thumb\""));
        assertTrue(new String(fetch("/store?id=x", null), StandardCharsets.UTF_8).contains("itemprop=\"softwareVersion\">1.1<"));
    }

    /** GETs, or POSTs a form when form is given. */
    private byte[] fetch(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
