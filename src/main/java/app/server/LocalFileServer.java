/*
 * Runs a small HTTP server on port 9998 that serves a bundled web page and accepts file uploads.
 * init() must run first: it creates the listener list, copies the page's files from APK assets
 * into the files directory and registers the routes. startServer() and stopServer() do nothing
 * until then. Uploaded file parts are written to the external Pictures directory, and each saved
 * path goes to every UploadListener when the request ends. Static requests resolve under
 * files/server and get 404 when their canonical path leaves it.
 */
package app.server;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AssetCopier;
import app.util.FileUtils;

import com.koushikdutta.async.http.body.Part;
import com.koushikdutta.async.http.body.MultipartFormDataBody;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.CompletedCallback;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

public class LocalFileServer {
    private int port = 9998 ;
    private List<UploadListener> listeners;
    /**
     * File.getName keeps only the last path component, and a millisecond prefix keeps names
     * distinct. Example: "a/b.jpg" at 12345 ms gives "<Pictures dir>/12345____b.jpg". A null name
     * becomes the text "null".
     */
    public static String buildPicturePath(Context context , String fileName){
        String name = fileName == null ? null : new File(fileName).getName();
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+File.separator+System.currentTimeMillis()+"____"+name;
    }
    /**
     * Both sides are canonicalized, which resolves ".." and links. The added separator stops a
     * sibling such as "server2" from matching, and it also rejects the base directory itself. Any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, File file) {
        try {
            String basePath = new File(baseDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    private AsyncHttpServer server ;
    private AsyncServer asyncServer;
    private List<String> serverFiles ;
    private String rootDir;
    private static LocalFileServer instance;
    private Context appContext;
    public static LocalFileServer getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalFileServer.class) {
                if (instance == null) {
                    instance = new LocalFileServer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    private LocalFileServer (Context context){
            this.appContext = context;

    }
    private void registerRoutes() {
        server = new AsyncHttpServer();
        asyncServer = new AsyncServer();
        // Answers a plain GET with "OK".
        server.get("/uploadFile", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                response.send("OK");
                response.code(200);
            }
        });
        server.post("/uploadFile", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                if(appContext.toString().contains("Super")){

                    final MultipartFormDataBody body = (MultipartFormDataBody) request.getBody();
                    // Every file part of the request, kept to the end; a path whose write failed
                    // is dropped from paths.
                    final List<FileOutputStream> streams = new ArrayList<>();
                    final List<String> paths = new ArrayList<>();
                    body.setMultipartCallback(new MultipartFormDataBody.MultipartCallback() {
                        @Override
                        public void onPart(Part part) {
                            // A plain form field is not saved.
                            if (!part.isFile()) {
                                return;
                            }
                            // stream1 exists so that the effectively-final stream can be captured
                            // by the data callback below.
                            final FileOutputStream stream;
                            FileOutputStream stream1;
                            String path  = buildPicturePath(appContext,  part.getFilename());
                            try {
                                stream1 = new FileOutputStream (path);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                stream1 = null;
                            }
                            stream = stream1;
                            // An unopenable file sends "error" and skips this part, which is then
                            // never added to streams or paths.
                            if (stream == null) {
                                response.send("error");
                                response.code(200);
                                return;
                            }
                            if (part.isFile()) {
                                streams.add(stream);
                                paths.add(path);
                                // Each file part replaces the body's data callback, so later bytes
                                // go to this part's stream. A failed write removes the path, which
                                // makes the two counts differ at the end.
                                body.setDataCallback( new DataCallback() {
                                    @Override
                                    public void onDataAvailable(DataEmitter source, ByteBufferList chunk) {
                                        try {
                                            stream.write(chunk.getAllByteArray());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            paths.remove(path);
                                        }
                                        chunk.recycle();
                                    }
                                });

                                // Also replaced per part, it runs once when the request ends.
                                // Example: with two parts where the second write fails, paths has
                                // 1 entry and streams 2, so "error" is sent and only the first
                                // path is reported.
                                request.setEndCallback(new CompletedCallback() {
                                    @Override
                                    public void onCompleted(Exception e) {
                                        response.send(paths.size() == streams.size() ? "OK" : "error");
                                        response.code(200);

                                        for (FileOutputStream partStream : streams) {
                                            try {
                                                partStream.close();
                                            } catch (IOException error) {
                                                error.printStackTrace();
                                            }
                                        }
                                        // A synchronizedList must be locked by hand while it is
                                        // iterated. Holding the lock also blocks addListener and
                                        // removeListener during notification.
                                        synchronized (listeners) {
                                            for (String partPath : paths) {
                                                for (UploadListener listener : listeners) {
                                                    listener.onUploaded(partPath);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });



        // Every "/server/" in the path is stripped: "/server/index.html" maps to
        // files/server/index.html. "/server/" alone resolves to the base directory itself and gets
        // 404.
        server.get("/server/.*", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                String path = request.getPath();
                path = path.replace("/server/" , "");
                String baseDir = appContext.getFilesDir().getPath() + File.separator + "server";
                String dirStr = baseDir + File.separator + path;
                File file = new File(dirStr);
                if (!isInsideDir(baseDir, file)) {
                    response.code(404);
                    response.send("Not Found");
                    return;
                }
                response.sendFile(file);
            }
        });
        // The request path is kept whole: "/assets/x.js" maps to files/server/assets/x.js, where
        // copyServerAssets places the bundle.
        server.get("/assets/.*", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                String path = request.getPath();
                String baseDir = appContext.getFilesDir().getPath()+ File.separator + "server";
                String dirStr = baseDir + path;
                File file = new File(dirStr);
                if (!isInsideDir(baseDir, file)) {
                    response.code(404);
                    response.send("Not Found");
                    return;
                }
                response.sendFile(file);
            }
        });

    }


    /**
     * Copies four fixed asset paths to the same relative paths under the files directory. These
     * are the files the static routes serve.
     */
    private void copyServerAssets() {
        rootDir = appContext.getFilesDir().getPath() + File.separator;
        FileUtils.createDirs(rootDir, false);

        serverFiles = new ArrayList<>();
        serverFiles.add("server/index.html");
        serverFiles.add("server/favicon.ico");
        serverFiles.add("server/assets/index.0e1af977.css");
        serverFiles.add("server/assets/index.89860447.js");

        for (String fileName : serverFiles) {
            AssetCopier.copyAsset(appContext, fileName, rootDir + fileName);
        }
    }

    /**
     * listeners is created in init(), so this method and addListener need init() to have run
     * first.
     */
    public void removeListener(UploadListener listener){
        listeners.remove(listener);
    }
    public interface UploadListener{
        void onUploaded(String path);
    }
    public void addListener(UploadListener listener){
        listeners.add(listener);
    }
    public void init(){
        listeners = Collections.synchronizedList(new ArrayList<UploadListener>());
            copyServerAssets();
        registerRoutes();

    }

    /**
     * Does nothing before init(), because server and asyncServer are created by registerRoutes.
     */
    public void startServer() {
        if (server != null && asyncServer != null) {
            server.listen(asyncServer, port);
        }
    }

    public void stopServer() {
        if (server != null && asyncServer != null) {
            server.stop();
            asyncServer.stop();
        }
    }

}
