/*
 * Base device-id helper whose defaults report no internal SD card and no serial number, for
 * subclasses to override.
 */
package com.zaltedex.paymax.stat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeviceIdApi {

	protected DeviceIdApi() {

	}

	public boolean isSdInternal() {
		return false;
	}

	public String getSerialNo() {
		return null;
	}

	public void saveIdToFile(File file, String id) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(id.getBytes());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

		// Runs even if the write failed; chmod 444 leaves the file read-only for every user.
		try {
			Runtime.getRuntime().exec(new String[]{"chmod", "444", file.getAbsolutePath()}).waitFor();
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
	}
}
