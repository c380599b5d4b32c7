package jp.co.ixnerex.toaster.content.copy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ixnerex.toaster.content.MediaFileFilter;
import jp.co.ixnerex.toaster.content.NamedFile;
import jp.co.ixnerex.toaster.content.copy.task.CopyTask;

/**
 * Moves content files between storages on a worker thread: the content file and its XML and JSON
 * files are copied into the target directory, and the originals are deleted once all copies are
 * complete. Each started task has an id until it is released.
 */
public class CopyService extends Service {
    private final CopyServiceHandle handle = new CopyServiceHandle(this);
    private final Map<Long, Job> jobs = new HashMap<Long, Job>();
    private long lastId = 0L;

    @Override
    public IBinder onBind(Intent intent) {
        return handle;
    }

    public final synchronized long startTask(CopyTask task) {
        long id = ++lastId;
        Job job = new Job(task);
        jobs.put(id, job);
        new Thread(job).start();
        return id;
    }

    /**
     * Forgets the task. A copy still running is finished all the same.
     */
    public final synchronized void release(long id) {
        jobs.remove(id);
    }

    public final synchronized Job getJob(long id) {
        return jobs.get(id);
    }

    /**
     * Progress and result of one task, read by the progress screen.
     */
    public static final class Job implements Runnable {
        public final CopyTask task;
        public volatile long copiedBytes;
        public volatile long totalBytes;
        public volatile boolean finished;
        public volatile boolean succeeded;

        Job(CopyTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            NamedFile from = MediaFileFilter.ofFile(task.source);
            NamedFile to = MediaFileFilter.ofFile(task.getTargetFile());
            List<File[]> pairs = new ArrayList<File[]>();
            pairs.add(new File[]{from.getContentFile(), to.getContentFile()});
            pairs.add(new File[]{from.getXmlFile(), to.getXmlFile()});
            pairs.add(new File[]{from.getJsonFile(), to.getJsonFile()});
            long total = 0L;
            for (File[] pair : pairs) {
                total += pair[0].length();
            }
            totalBytes = total;
            try {
                task.targetDir.mkdirs();
                for (File[] pair : pairs) {
                    if (pair[0].exists()) {
                        copy(pair[0], pair[1]);
                    }
                }
                from.deleteContent();
                succeeded = true;
            } catch (IOException e) {
                // A partial copy is removed; the originals stay.
                to.deleteContent();
            } finally {
                finished = true;
            }
        }

        private void copy(File source, File target) throws IOException {
            InputStream in = new FileInputStream(source);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        copiedBytes += n;
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
}
