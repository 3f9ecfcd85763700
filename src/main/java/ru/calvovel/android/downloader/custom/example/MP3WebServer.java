/*
 * Local HTTP server that serves files from one download folder, answering with the whole file, a
 * byte range, or a not-modified reply. serve takes the value of session.f() as a file path and
 * passes it with the request headers to serveFile, always as audio/mpeg. serveFile rejects paths
 * outside the folder and derives an ETag from path, modification time and length. It honours a
 * single bytes= range by wrapping a FileInputStream that stops after the requested length. Every
 * reply is built through createResponse, which adds Accept-Ranges: bytes.
 */
package ru.calvovel.android.downloader.custom.example;

import d.a.a.a_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MP3WebServer extends a_2 {

    /**
     * Root for the containment check in serveFile; canonical forms of it and the requested file
     * are compared on each request.
     */
    private final File downloadFolder;

    public MP3WebServer(int port, String downloadFolder) {
        super(port);
        this.downloadFolder = new File(downloadFolder);
    }

    public MP3WebServer(String hostname, int port, String downloadFolder) {
        super(hostname, port);
        this.downloadFolder = new File(downloadFolder);
    }

    @Override
    public n serve(l session) {
        String filePath = session.f();
        File mediaFile = new File(filePath);
        try {
            return serveFile(session.b(), mediaFile, "audio/mpeg");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private n serveFile(Map<String, String> header, File file, String mime) throws UnsupportedEncodingException {
        n res;
        try {
			// Only files inside the download folder are served; any other path reads as a missing file
			if (!file.getCanonicalPath().startsWith(downloadFolder.getCanonicalPath() + File.separator))
				throw new FileNotFoundException(file.getPath());

			// Calculate etag
			String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + "" + file.length()).hashCode());

			// Support (simple) skipping:
			long startFrom = 0;
			// endAt -1 means up to the end of the file. bytes=100-199 gives 100 and 199;
			// bytes=100- sets startFrom to 100, then the empty end throws and endAt stays -1;
			// bytes=-500 has the dash first, so both stay 0 and -1.
			long endAt = -1;
			// Looked up under the lowercase header name.
			String range = header.get("range");
			if (range != null) {
				if (range.startsWith("bytes=")) {
					range = range.substring("bytes=".length());
					int minus = range.indexOf('-');
					try {
						if (minus > 0) {
							startFrom = Long.parseLong(range.substring(0, minus));
							endAt = Long.parseLong(range.substring(minus + 1));
						}
					} catch (NumberFormatException ex) {
						k.a.a_2.b(ex.getMessage());
					}

				}
			}


			// Change return code and add Content-Range header when skipping is requested
			long fileLen = file.length();
			// Any range header enters this branch, even one without the bytes= prefix; then
			// startFrom 0 and endAt -1 send the whole file as a 206.
			if (range != null && startFrom >= 0) {
				// A start at or past the end, such as bytes=2000- on a 1000-byte file, gets 416
				// with Content-Range bytes 0-0/1000 and an empty body.
				if (startFrom >= fileLen) {
					res = createResponse(n.c_2.RANGE_NOT_SATISFIABLE, "text/plain", stringToStream(""));
					res.a("Content-Range", "bytes 0-0/" + fileLen);
					res.a("ETag", etag);
				} else {
					// An open or too-large end is clamped to the last byte: bytes=900-5000 on 1000
					// bytes becomes 900-999, so newLen is 100.
					if (endAt < 0 || endAt >= fileLen) {
						endAt = fileLen - 1;
					}
					long newLen = endAt - startFrom + 1;
					// An end before the start, such as 500-100, would give -399; it is clamped to
					// an empty body.
					if (newLen < 0){
						newLen = 0;
					}

					final long dataLen = newLen;
					// Caps reading at dataLen bytes by counting down remaining, so the body stops
					// at endAt even when the file is longer.
					FileInputStream fis = new FileInputStream(file) {
						private long remaining = dataLen;

						@Override
						public int available() {
							return (int) dataLen;
						}

						@Override
						public int read() throws IOException {
							if (remaining <= 0) {
								return -1;
							}
							int b = super.read();
							if (b >= 0) {
								remaining--;
							}
							return b;
						}

						@Override
						public int read(byte[] b) throws IOException {
							// Routed through the three-argument read so the same cap applies.
							return read(b, 0, b.length);
						}

						@Override
						public int read(byte[] b, int off, int len) throws IOException {
							if (remaining <= 0) {
								return -1;
							}
							// Requests no more than remaining: len 8192 with 100 remaining reads
							// at most 100 bytes.
							int count = super.read(b, off, (int) Math.min(len, remaining));
							if (count > 0) {
								remaining -= count;
							}
							return count;
						}
					};

					// skip is not overridden, so skipped bytes do not count against remaining; the
					// cap covers only data from startFrom on.
					fis.skip(startFrom);

					res = createResponse(n.c_2.PARTIAL_CONTENT, mime, fis);
					res.a("Content-Length", "" + dataLen);
					res.a("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + fileLen);
					res.a("ETag", etag);
				}
			} else {
				// The ETag includes the file length, so a file that is still growing gets a new
				// tag and 304 is sent only when nothing changed.
				if (etag.equals(header.get("if-none-match")))
					res = createResponse(n.c_2.NOT_MODIFIED, mime, stringToStream(""));
				else {
					res = createResponse(n.c_2.OK, mime, new FileInputStream(file));
					res.a("Content-Length", "" + fileLen);
					res.a("ETag", etag);
				}
			}
		} catch (IOException ioe) {
			// Any IOException, including the FileNotFoundException for a path outside the folder
			// or a missing file, ends as 403 with a short text body.
			res = createResponse(n.c_2.FORBIDDEN, "text/plain", stringToStream("can't read the file."));
		}

        return res;
    }

    /**
     * Every reply, including 304, 403 and 416, advertises byte-range support.
     */
    private n createResponse(n.c_2 status, String mime, InputStream message) {
        n res = a_2.newChunkedResponse(status, mime, message);
        res.a("Accept-Ranges", "bytes");
        return res;
    }

    /**
     * The empty string gives an empty stream, used as the body of 304 and 416 replies.
     */
    private InputStream stringToStream(String string) throws UnsupportedEncodingException {
        return new ByteArrayInputStream(string.getBytes("UTF-8"));
    }
}
