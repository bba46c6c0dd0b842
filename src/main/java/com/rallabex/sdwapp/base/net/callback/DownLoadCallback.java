/*
 * Downloads a 7z archive, unpacks it and streams the first extracted file to the handler line by
 * line. run requests getUrl through PortalUtil.Get, and onResponse writes the body to a UUID-named
 * file under sdw/tmp on external storage, extracts it with Un7Zip into a sibling directory, then
 * sends each line as a code 2 message. Code 1 messages carry download and extraction progress, and
 * a final message carries 0 or -1.
 */
package com.rallabex.sdwapp.base.net.callback;

import android.os.Environment;

import com.hzy.lib7z.Un7Zip;
import com.rallabex.sdwapp.base.util.PortalUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownLoadCallback extends BaseCallback implements Callback {


    public DownLoadCallback(String filename){
        this.filename=filename;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        int code=-1;
        String result="ok";
        // 储存下载文件的目录
        String SDPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/tmp";
        try {
            is = response.body().byteStream();
            long total = response.body().contentLength();
            // A random name keeps concurrent downloads from overwriting each other's archive or
            // extraction directory.
            String archiveName=UUID.randomUUID().toString();
            File file = new File(SDPath);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            file = new File(SDPath, archiveName+".7z");
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Float ratio of bytes written to Content-Length, so 1024 of 4096 bytes gives 25;
                // a progress message is sent after every read of up to 2048 bytes.
                int progress = (int) (sum * 1.0f / total * 100);
                //正在下载
                sendMsg(1,"正在下载:"+progress+"%",null);
            }
            fos.flush();

            String dir=SDPath + "/" + archiveName;
            sendMsg(1,"开始解压",null);
            Un7Zip.extract7z(file.getAbsolutePath(), dir);
            sendMsg(1,"解压完成,开始解析数据",null);
            File extractDir=new File(dir);
            File[] files=extractDir.listFiles();
            // Only the first entry returned by listFiles is parsed; an empty or unlistable
            // directory skips parsing and still ends with code 0.
            if(files!=null&&files.length>0){
                try (BufferedReader br = new BufferedReader(new FileReader(files[0]))) {
                    String s = null;
                    long sums=0;
                    while ((s = br.readLine()) != null) {
                        // Progress counts line bytes without line terminators, so a 6-byte file
                        // "ab\ncd\n" reports 33 and then 66.
                        sums+= s.getBytes().length;
                        int progress = (int) (sums * 1.0f / files[0].length()*100);
                        sendMsg(2,"正在解析:"+progress+"%",s);
                    }
                }
            }
            // The archive is removed only when the VM exits; the extracted directory is removed now.
            file.deleteOnExit();
            deleteDir(extractDir);
            extractDir.deleteOnExit();
            // Code 0 only when download, extraction and parsing threw nothing; otherwise it stays
            // -1 with the exception text.
            code=0;
            result="ok";
        } catch (Exception e) {
            e.printStackTrace();
            result=e.getLocalizedMessage();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }

        }

       // Sent only after the finally block has closed both streams, so the handler sees the final
       // code once the archive file is released.
       sendMsg(code,result,null);

        response.close();


    }


    /**
     * Children are removed first because File.delete does not remove a non-empty directory.
     */
    private static void deleteDir(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteDir(c);
            }
        }
        f.delete();
    }

    @Override
    public void run() {
        PortalUtil.Get(getUrl(), this);
    }

    @Override
    public boolean isVaild() {
        return true;
    }

    public  String filename;

    @Override
    public String getUrl() {
       // The .7z suffix is appended to whatever PortalUtil.getDownLoad returns for the filename.
       return PortalUtil.getDownLoad(filename)+".7z";
    }
}
