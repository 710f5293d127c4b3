package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the background remover's removal service (an outside server that can't be had),
 * on this machine (127.0.0.1, a free port). POST /removeBackground takes the picture's bytes (PNG
 * or JPEG) and answers a PNG of the same size in which every pixel close to the picture's border
 * colour (the most frequent colour of its outermost pixels) is transparent. A body that is no
 * picture gets 422. {@link #pointApp()} sets the setting that the app's BgRemoverManager reads.
 */
public final class BgRemoverServer {

    /** How far (per channel) a pixel may be from the border colour and still count as background. */
    static final int TOLERANCE = 48;

    private final HttpServer http;

    private BgRemoverServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/removeBackground", this::handle);
        http.start();
    }

    public static BgRemoverServer start() throws IOException {
        return new BgRemoverServer();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's background remover at this server. */
    public BgRemoverServer pointApp() {
        System.setProperty("ob_bg_remover.server_url", url());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        BufferedImage picture = "POST".equals(exchange.getRequestMethod()) ? ImageIO.read(new ByteArrayInputStream(body)) : null;
        if (picture == null) {
            exchange.sendResponseHeaders(422, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(removeBorderColour(picture), "png", out);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream os = exchange.getResponseBody()) {
            out.writeTo(os);
        }
    }

    static BufferedImage removeBorderColour(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = 0; x < width; x++) {
            counts.merge(picture.getRGB(x, 0) & 0xFFFFFF, 1, Integer::sum);
            counts.merge(picture.getRGB(x, height - 1) & 0xFFFFFF, 1, Integer::sum);
        }
        for (int y = 0; y < height; y++) {
            counts.merge(picture.getRGB(0, y) & 0xFFFFFF, 1, Integer::sum);
            counts.merge(picture.getRGB(width - 1, y) & 0xFFFFFF, 1, Integer::sum);
        }
        int border = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                boolean background = Math.abs(((rgb >> 16) & 0xFF) - ((border >> 16) & 0xFF)) <= TOLERANCE
                        && Math.abs(((rgb >> 8) & 0xFF) - ((border >> 8) & 0xFF)) <= TOLERANCE
                        && Math.abs((rgb & 0xFF) - (border & 0xFF)) <= TOLERANCE;
                result.setRGB(x, y, background ? 0 : (rgb | 0xFF000000));
            }
        }
        return result;
    }
}
