/*
 * Device-id helper that replaces the base defaults with platform values: storage counts as
 * internal when external storage is not removable, and the serial comes from Build.SERIAL.
 */
package com.zaltedex.paymax.stat;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeviceIdApi9 extends DeviceIdApi {
	protected DeviceIdApi9() {
	}

	@Override
	public boolean isSdInternal() {
		return !Environment.isExternalStorageRemovable();
	}

	@Override
	public String getSerialNo() {
		return Build.SERIAL;
	}

	@Override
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

		// Unlike the base class, this grants read access to all users without taking away write
		// permission.
		file.setReadable(true, false);
	}

}
