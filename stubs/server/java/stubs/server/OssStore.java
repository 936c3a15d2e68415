// Stand-in for the Aliyun OSS bucket the app uploads works to (com.alibaba.sdk.android.oss, the served SDK):
// its own small HTTP/1.1 listener on loopback, because the SDK looks up reply headers as "Content-Type" or
// all lower case, and the JDK server sends "Content-type". The STS reply (UgcApi "media/sts/credentials")
// names endpoint http://127.0.0.1:<port> and bucket "oss", so the SDK sends path-style requests to
// /oss/<key>: PUT object, multipart upload (initiate, upload part, complete, list parts, abort) and HEAD,
// answered with OSS's XML replies. Objects are kept in State.uploads under /oss/<key>, where the main
// server's media route serves them.
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OssStore {

    /** One multipart upload in progress: its object path, content type and the parts sent so far. */
    private record Session(String path, String contentType, TreeMap<Integer, byte[]> parts) {
    }

    /** One reply: status, headers in the case OSS sends them, body. */
    private record Reply(int status, Map<String, String> headers, byte[] body) {
    }

    private final State st;
    private final ServerSocket socket;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Long> modified = new HashMap<>();

    OssStore(State st) {
        this.st = st;
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread t = new Thread(this::accept, "stand-in-oss");
        t.setDaemon(true);
        t.start();
    }

    /** The endpoint the STS reply names. */
    String endpoint() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> connection(s), "stand-in-oss-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Requests on one kept-alive connection, until the client closes it. */
    private void connection(Socket s) {
        try (s; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] request = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
                }
                byte[] body = "chunked".equalsIgnoreCase(headers.get("transfer-encoding")) ? chunked(in)
                        : in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                URI uri = URI.create(request[1]);
                Reply r;
                synchronized (st) {
                    r = handle(request[0], uri.getPath(), uri.getRawQuery(), headers.get("content-type"), body);
                }
                StringBuilder head = new StringBuilder("HTTP/1.1 " + r.status() + " OSS\r\n");
                r.headers().put("x-oss-request-id", UUID.randomUUID().toString());
                r.headers().put("Content-Length", String.valueOf(request[0].equals("HEAD") ? r.headers()
                        .getOrDefault("Content-Length", "0") : r.body().length));
                r.headers().forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                if (!request[0].equals("HEAD")) out.write(r.body());
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); n > 0; n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
            b.writeBytes(in.readNBytes(n));
            readLine(in);
        }
        readLine(in);
        return b.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private Reply handle(String method, String path, String rawQuery, String type, byte[] body) {
        if (!path.startsWith("/oss/") || path.length() == "/oss/".length()) {
            return error(404, "NoSuchBucket", "The specified bucket does not exist.");
        }
        Map<String, String> q = new LinkedHashMap<>();
        StandInServer.parseQuery(rawQuery, q);
        String uploadId = q.get("uploadId");
        if (method.equals("POST") && q.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sessions.put(id, new Session(path, type, new TreeMap<>()));
            return xml("<InitiateMultipartUploadResult><Bucket>oss</Bucket><Key>" + key(path) + "</Key><UploadId>" + id
                    + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (uploadId != null && sessions.get(uploadId) == null) {
            return error(404, "NoSuchUpload", "The specified upload does not exist.");
        }
        if (method.equals("PUT") && uploadId != null) {
            sessions.get(uploadId).parts().put(Integer.parseInt(q.getOrDefault("partNumber", "1")), body);
            return etagged(body);
        }
        if (method.equals("POST") && uploadId != null) {
            Session s = sessions.get(uploadId);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) {
                byte[] part = s.parts().get(Integer.parseInt(m.group(1)));
                if (part == null) return error(400, "InvalidPart", "Part " + m.group(1) + " was not uploaded.");
                all.writeBytes(part);
            }
            sessions.remove(uploadId);
            byte[] bytes = all.toByteArray();
            store(s.path(), s.contentType(), bytes);
            return xml("<CompleteMultipartUploadResult><Location>" + st.base + s.path() + "</Location><Bucket>oss</Bucket><Key>"
                    + key(s.path()) + "</Key><ETag>" + etag(bytes) + "</ETag></CompleteMultipartUploadResult>");
        }
        if (method.equals("GET") && uploadId != null) {
            StringBuilder parts = new StringBuilder();
            sessions.get(uploadId).parts().forEach((n, b) -> parts.append("<Part><PartNumber>").append(n)
                    .append("</PartNumber><LastModified>2026-01-01T00:00:00.000Z</LastModified><ETag>").append(etag(b))
                    .append("</ETag><Size>").append(b.length).append("</Size></Part>"));
            return xml("<ListPartsResult><Bucket>oss</Bucket><Key>" + key(path) + "</Key><UploadId>" + uploadId
                    + "</UploadId><IsTruncated>false</IsTruncated>" + parts + "</ListPartsResult>");
        }
        if (method.equals("DELETE") && uploadId != null) {
            sessions.remove(uploadId);
            return new Reply(204, new LinkedHashMap<>(), new byte[0]);
        }
        if (method.equals("PUT")) {
            store(path, type, body);
            return etagged(body);
        }
        if (method.equals("HEAD") || method.equals("GET")) {
            State.Upload up = st.upload(path);
            if (up == null) return error(404, "NoSuchKey", "The specified key does not exist.");
            Reply r = etagged(up.bytes());
            r.headers().put("Content-Type", up.contentType());
            r.headers().put("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    ZonedDateTime.ofInstant(Instant.ofEpochSecond(modified.getOrDefault(path, 0L)), ZoneOffset.UTC)));
            r.headers().put("Content-Length", String.valueOf(up.bytes().length));
            return method.equals("GET") ? new Reply(200, r.headers(), up.bytes()) : r;
        }
        return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    private void store(String path, String type, byte[] bytes) {
        st.storeUpload(path, type, bytes);
        modified.put(path, State.now());
    }

    private static String key(String path) {
        return path.substring("/oss/".length());
    }

    private static String etag(byte[] bytes) {
        return "\"" + Integer.toHexString(Arrays.hashCode(bytes)).toUpperCase() + "\"";
    }

    private static Reply etagged(byte[] bytes) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("ETag", etag(bytes));
        return new Reply(200, h, new byte[0]);
    }

    private static Reply error(int status, String code, String msg) {
        Reply r = xml("<Error><Code>" + code + "</Code><Message>" + msg + "</Message><RequestId>stand-in</RequestId>"
                + "<HostId>127.0.0.1</HostId></Error>");
        return new Reply(status, r.headers(), r.body());
    }

    private static Reply xml(String text) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Content-Type", "application/xml");
        return new Reply(200, h, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + text).getBytes(StandardCharsets.UTF_8));
    }
}
