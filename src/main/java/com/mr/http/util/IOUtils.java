/*
 * Stream helpers for closing several Closeables, draining an InputStream into bytes, and reading a
 * Reader or a charset-decoded InputStream into a String, with UTF-8 as the default charset.
 */
package com.mr.http.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

public class IOUtils {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * 关闭IO
	 * 
	 * @param closeables
	 *            IO数据
	 */
	public static void closeIO(Closeable... closeables) {
		if (closeables == null || closeables.length <= 0)
			return;
		// Null entries are skipped. The first IOException is rethrown unchecked, so any later
		// closeables in the array are left open.
		for (Closeable cb : closeables) {
			try {
				if (cb == null)
					continue;
				cb.close();
			} catch (IOException e) {
				throw new RuntimeException(
						FileUtils.class.getName(), e);
			}
		}
	}

	/**
	 * inputStream转byte
	 * 
	 * @param in
	 *            要转的InputStream对象
	 * @return byte[]
	 */
	public final static byte[] input2byte(InputStream in) {
		byte[] bb = null;
		// A null stream, or an IOException while reading, returns null instead of an array.
		if (in != null) {
			BufferedInputStream bis = new BufferedInputStream(in);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int c;
			try {
				while ((c = bis.read()) != -1) {
					bos.write(c);
				}
				bb = bos.toByteArray();
				return bb;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Also closes the caller's stream, not only the wrappers, so it cannot be read
				// again afterwards.
				closeIO(in, bis, bos);
			}
		}
		return bb;
	}

	/**
	 * UTF-8格式inputStream转字符串
	 */
	public static String inputStream2String(InputStream inputStream)
			throws IOException {
		return readFully(new InputStreamReader(inputStream, UTF_8));
	}

	public static String inputStream2String(InputStream inputStream,
			Charset charSet) throws IOException {
		return readFully(new InputStreamReader(inputStream, charSet));
	}

	/**
	 * 读取 Reader 的全部内容，读完后关闭 Reader
	 * 
	 * @param reader
	 *            要读取的 Reader
	 * @return 字符串
	 */
	public static String readFully(Reader reader) throws IOException {
		try {
			StringWriter writer = new StringWriter();
			char[] buffer = new char[1024];
			int count;
			// Reads in chunks of 1024 chars until end of stream; the finally block closes the
			// reader even when a read throws.
			while ((count = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, count);
			}
			return writer.toString();
		} finally {
			reader.close();
		}
	}
}
