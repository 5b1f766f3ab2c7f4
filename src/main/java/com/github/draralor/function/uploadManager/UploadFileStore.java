/*
 * Process-wide singleton holding two lists of file paths. fileType picks one list: 1 for
 * uploadedFiles and 2 for uploadedPhotoFiles. Each list is stored as JSON under its own key.
 * Uploads reported by LocalFileServer reach addFile through uploadListener. addFile and removeFile
 * each save the current list, notify the UploadFilesListener and stamp lastUpdateTime. setFileType
 * decides which list every later call acts on, and startServer must run before stopServer.
 */
package com.github.draralor.function.uploadManager;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.FileUtils;
import app.util.SharedPreferencesUtils;

import executor.ThreadPoolManager;

import com.google.gson.reflect.TypeToken;

import app.server.LocalFileServer;

public class UploadFileStore {

    private static UploadFileStore instance;

    private Context appContext;

    private Gson gson;

    private SharedPreferencesUtils storage;

    /**
     * Wrapped with Collections.synchronizedList because cleanMissingFiles edits them on a pool
     * thread while other calls can arrive from other threads.
     */
    private List<String> uploadedFiles;

    private List<String> uploadedPhotoFiles;

    private LocalFileServer fileServer;

    private UploadFilesListener listener;

    /**
     * Any value other than 1 or 2 makes getCurrentFiles return null.
     */
    private int fileType;

    /**
     * Set at construction and by addFile and removeFile; cleanMissingFiles leaves it unchanged.
     */
    private long lastUpdateTime;

    public interface UploadFilesListener {
        void onFilesAdded();

        void onFilesRemoved();
    }

    private UploadFileStore(Context context) {
        fileType = 1;
        lastUpdateTime = System.currentTimeMillis();
        appContext = context.getApplicationContext();
        gson = new Gson();

        storage = new SharedPreferencesUtils(appContext, "UploadFiles");

        uploadedFiles = Collections.synchronizedList(new ArrayList<String>());
        uploadedPhotoFiles = Collections.synchronizedList(new ArrayList<String>());

        loadUploadedFiles();
    }

    /**
     * A missing or unparsable value leaves the list empty, because exceptions are swallowed and
     * null or empty results add nothing.
     */
    private void loadUploadedFiles() {
        {
            String json = storage.getString("KEY_UPLOADED_FILES");

            try {
                List<String> list =
                        gson.fromJson(
                                json,
                                new TypeToken<List<String>>() {
                                }.getType());
                if (list != null) {
                    if (list.size() > 0) {
                        uploadedFiles.addAll(list);
                    }
                }

            } catch (Exception e) {

            }
        }
        {
            String json = storage.getString("KEY_UPLOADED_PHOTO_FILES");

            try {
                List<String> list =
                        gson.fromJson(
                                json,
                                new TypeToken<List<String>>() {
                                }.getType());
                if (list != null) {
                    if (list.size() > 0) {
                        uploadedPhotoFiles.addAll(list);
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Only the first caller's context is used. Later calls get the same instance whatever context
     * they pass.
     */
    public static UploadFileStore getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadFileStore.class) {
                if (instance == null) {
                    instance = new UploadFileStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Writes only the list picked by fileType, under its matching key, and leaves the other stored
     * list as it is.
     */
    private void saveFiles() {
        List<String> list = getCurrentFiles();

        String json = gson.toJson(list);

        switch (fileType) {
            case 1:
                storage.put("KEY_UPLOADED_FILES", json);
                break;
            case 2:
                storage.put("KEY_UPLOADED_PHOTO_FILES", json);
                break;
            default:
                break;
        }
    }

    public void addFile(final String filePath) {
        // Inserting at index 0 keeps the newest upload first.
        getCurrentFiles().add(0, filePath);
        saveFiles();
        if (listener != null) {
            listener.onFilesAdded();
        }

        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Returns at once, and the work runs on the ThreadPoolManager pool. fileType is read when the
     * task runs, not when this is called.
     */
    public void cleanMissingFiles() {
        ThreadPoolManager
                .getInstance()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                List<String> files = getCurrentFiles();

                                boolean needSave = false;

                                // Iterates backwards so removals do not shift the indices still to
                                // be visited, holding the list's lock so no add or delete comes
                                // between.
                                synchronized (files) {
                                    for (int i = files.size() - 1; i >= 0; i--) {
                                        String file = files.get(i);
                                        if (!FileUtils.exists(file)) {
                                            files.remove(file);
                                            needSave = true;
                                        }
                                    }
                                }
                                // Only removes trigger a save and a callback, so a list whose
                                // files all exist causes no write.
                                if (needSave) {
                                    saveFiles();
                                    if (listener != null) {
                                        listener.onFilesRemoved();
                                    }
                                }
                            }
                        });
    }

    /**
     * Same mapping as getCurrentFiles, but takes the type as an argument and leaves fileType
     * unchanged.
     */
    public List<String> getFiles(int fileType) {
        switch (fileType) {
            case 1:
                return uploadedFiles;
            case 2:
                return uploadedPhotoFiles;
            default:
                return null;
        }
    }

    /**
     * Returns the live synchronized list. Callers that iterate it should hold its lock, as
     * cleanMissingFiles does.
     */
    public List<String> getCurrentFiles() {
        switch (fileType) {
            case 1:
                return uploadedFiles;
            case 2:
                return uploadedPhotoFiles;
            default:
                return null;
        }
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void removeFile(final String filePath) {
        // The file on disk is deleted before its entry is removed and the list is saved.
        FileUtils.delete(filePath);
        getCurrentFiles().remove(filePath);
        saveFiles();
        if (listener != null) {
            listener.onFilesRemoved();
        }

        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Each path the server reports as uploaded is prepended to the current list, with the same
     * save and callback as addFile.
     */
    private LocalFileServer.UploadListener uploadListener =
            new LocalFileServer.UploadListener() {
                @Override
                public void onUploaded(String filePath) {
                    addFile(filePath);
                }
            };

    public void setListener(UploadFilesListener listener) {
        this.listener = listener;
    }

    /**
     * Requires startServer to have run first; otherwise fileServer is null.
     */
    public void stopServer() {
        fileServer.removeListener(uploadListener);

        fileServer.stopServer();
    }

    /**
     * The listener is registered before startServer so uploads handled once the server runs reach
     * addFile.
     */
    public void startServer() {
        fileServer = LocalFileServer.getInstance(appContext.getApplicationContext());
        fileServer.init();
        fileServer.addListener(uploadListener);

        fileServer.startServer();
    }

    /**
     * Changes only which list later calls use, with no reload or callback.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void clearListener() {
        this.listener = null;
    }
}
