/*
 * Sends a POST with no body to the URL given to the constructor and returns the whole response as
 * UTF-8 text, or null on any IOException. copy is the stream pump that is also used to save icons.
 */
package com.example.jifenqiang;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class jifen_MyHttp {

	private String url;

	public jifen_MyHttp(String url) {
		this.url = url;
	}

	// 连不上时返回 null
	public String httpPost() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Closing the unwritten body stream sends the POST before the response is read.
			conn.getOutputStream().close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(conn.getInputStream(), out);
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		out.close();
	}
}
