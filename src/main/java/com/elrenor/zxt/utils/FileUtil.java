package com.elrenor.zxt.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.database.DbHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 判断DB文件是否存在
     * @return
     */
    public static boolean isDBExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 在调用者的线程中复制db文件到应用内部存储目录并初始化数据库
     */
    public static void copyDB(final Context context) {
        // The caller's thread must not be the main thread because the copy can be slow; the
        // database is ready when this returns. It is initialised with a null path if the copy
        // fails.
        File dir = new File(context.getFilesDir(), "db");
        String dbPath = copyDB(context, GlobalConstant.DB_NAME, dir);
        //初始化数据库
        DbHelper.getInstance().init(dbPath);
    }

    /**
     * 复制assets中的db文件到指定目录, 已存在则直接返回其路径
     * @param context
     * @param dbName assets中db文件的名字
     * @param destDirectory 目录
     * @return null: failed
     */
    private static synchronized String copyDB(Context context, String dbName, File destDirectory) {
        if(context == null) {
            return null;
        }

        InputStream in = null;
        OutputStream os = null;

        // 如果存在同名文件则删除
        if(destDirectory.exists() && destDirectory.isFile()) {
            // A plain file with the directory's name would block mkdirs, so it is removed first.
            destDirectory.delete();
        }
        // 必须在此处就创建目录, 必须同步
        destDirectory.mkdirs();

        File outFile = new File(destDirectory.getAbsolutePath(), dbName);
        // An existing file is trusted as a complete copy and never overwritten, so a newer bundled
        // db is not picked up.
        if(outFile.exists()) {
            LogUtils.i(TAG, "{} has exists.", outFile.getAbsolutePath());
            return outFile.getAbsolutePath();
        }

        try {
            AssetManager assetManager = context.getAssets();

            in =  assetManager.open(dbName);
            os = new FileOutputStream(outFile);

            byte[] buf = new byte[2048];
            int length = -1;
            while((length = in.read(buf)) != -1) {
                os.write(buf, 0, length);
            }
            LogUtils.i(TAG, "copy db successful.");
            return outFile.getAbsolutePath();
        } catch (Exception e) {
            // A partial file is deleted so the exists check does not accept it next time.
            outFile.delete();

            LogUtils.e(TAG, e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
        return null;
    }

}
