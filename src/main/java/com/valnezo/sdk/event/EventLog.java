/*
 * Persistent FIFO of event records, kept as numbered files "<index>.dtlog" under the app's files
 * directory. Each file holds up to 200 lines of three comma-separated Base64 fields. Two cursors
 * are loaded from TypedPreferences at construction and saved after every change: write (file
 * index, lines written) and read (file index, line offset). A Reader copies the read cursor,
 * advances its own copy while reading, and commits it back only through removeUploaded, so a batch
 * that is never confirmed is read again by the next Reader.
 */
package com.valnezo.sdk.event;

import android.content.Context;
import android.text.TextUtils;

import com.valnezo.a.codec.CodecUtils;
import com.valnezo.a.codec.TypedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class EventLog {

    /**
     * readHead and readPointer give the file index and line of the next unread record; writeHead
     * and writePointer give the file being appended to and the number of lines already in it.
     */
    private long readHead;
    private long writeHead;
    private int readPointer;
    private int writePointer;
    private Context context;

    private File logDir;

    EventLog(Context context) {
        this.context = context.getApplicationContext();
        this.logDir = new File(this.context.getFilesDir(), "ValneZo" + File.separator + "events");
        logDir.mkdirs();
        TypedPreferences preferences = new TypedPreferences(this.context);
        readHead = preferences.getLong(TypedPreferences.Setting.DT_LOG_READ_HEAD, 0L);
        writeHead = preferences.getLong(TypedPreferences.Setting.DT_LOG_WRITE_HEAD, 0L);
        readPointer = preferences.getInt(TypedPreferences.Setting.DT_LOG_READ_POINTER, 0);
        writePointer = preferences.getInt(TypedPreferences.Setting.DT_LOG_WRITE_POINTER, 0);
    }

    /**
     * Deletes every log file whose index is below readHead, that is, every file the committed read
     * cursor has fully moved past.
     */
    private void trimOldFiles() {
        File[] logFiles = this.listLogFiles();

        for (File logFile : logFiles) {
            if (parseLogIndex(logFile) < readHead) {
                logFile.delete();
            }
        }
    }

    private void saveCursors() {
        TypedPreferences preferences = new TypedPreferences(context);
        preferences.putLong(TypedPreferences.Setting.DT_LOG_READ_HEAD, readHead);
        preferences.putLong(TypedPreferences.Setting.DT_LOG_WRITE_HEAD, writeHead);
        preferences.putInt(TypedPreferences.Setting.DT_LOG_READ_POINTER, readPointer);
        preferences.putInt(TypedPreferences.Setting.DT_LOG_WRITE_POINTER, writePointer);
    }

    private File[] listLogFiles() {
        return logDir.listFiles(new LogFileFilter(this));
    }

    /**
     * Takes the digits before the first dot, so "12.dtlog" gives 12. Other names map to
     * Long.MAX_VALUE and are never below readHead.
     */
    private static Long parseLogIndex(File path) {
        String name = path.getName();
        if (name.endsWith(".dtlog")) {
            return Long.valueOf(name.substring(0, name.indexOf('.')));
        }
        return Long.MAX_VALUE;
    }

    int pendingCount() {
        // Counts the lines between the two cursors at 200 per file. For example, writeHead 3,
        // readHead 1, readPointer 50 and writePointer 20 give 2*200 - 50 + 20 = 370. A negative
        // result is reported as -1.
        int ret = (int) (this.writeHead - this.readHead) * 200 - this.readPointer + this.writePointer;
        return ret >= 0 ? ret : -1;
    }

    public void addEvent(EventRecord eventRecord) {

        if (eventRecord == null) {
            return;
        }

        this.advanceWriteHead();
        this.writeEvent(eventRecord);
        this.saveCursors();
    }

    private void advanceWriteHead() {
        if (this.writePointer >= 200) {
            this.writePointer = 0;
            this.writeHead++;
        }
    }

    private File fileFor(long index) {
        return new File(this.logDir, index + ".dtlog");
    }

    public EventLog.Reader openReader() {
        return new EventLog.Reader(this);
    }

    private void writeEvent(EventRecord eventRecord) {

        File out = this.fileFor(this.writeHead);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(out, true)));
            writer.write(CodecUtils.base64Encode(eventRecord.getAppId()));
            writer.write(",");
            writer.write(CodecUtils.base64Encode(eventRecord.getOpenId()));
            writer.write(",");
            writer.write(CodecUtils.base64Encode(eventRecord.getContent()));
            writer.newLine();
            // The counter moves only after all three fields and the newline are written without an
            // exception.
            this.writePointer++;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cursor over the log that works on copies of the log's read position, leaving the log
     * untouched until removeUploaded.
     */
    static class Reader {

        private final EventLog queue;
        int readPointer;
        long readIndex;

        private Reader(EventLog queue) {
            this.queue = queue;
            this.readPointer = queue.readPointer;
            this.readIndex = queue.readHead;
        }

        /**
         * Commits this reader's position to the log, saves it and deletes fully read files. It
         * then appends again, at the write end, every record in the batch whose openId and appId
         * differ from the given pair, so those records are not lost with the committed range.
         */
        void removeUploaded(List<EventRecord> uptoMe, String appId, String openId) {
            this.queue.readPointer = this.readPointer;
            this.queue.readHead = this.readIndex;
            this.queue.saveCursors();
            this.queue.trimOldFiles();

            for (EventRecord record : uptoMe) {
                if (TextUtils.equals(record.getOpenId(), openId) && TextUtils.equals(record.getAppId(), appId)) {
                    continue;
                }

                this.queue.addEvent(record);
            }

        }


        List<EventRecord> readEvents(int count) {

            List<EventRecord> list = new ArrayList<>(count);
            BufferedReader reader = null;

            try {
                File file = this.queue.fileFor(this.readIndex);
                // When the current file is missing, the line offset resets and the reader scans
                // forward, up to writeHead, for the next file that exists. For example, readIndex
                // 2 missing with file 3 present gives readIndex 3. If no file is found, the list
                // comes back empty.
                if (!file.exists()) {
                    this.readPointer = 0;

                    while (this.readIndex < this.queue.writeHead) {
                        ++this.readIndex;
                        file = this.queue.fileFor(this.readIndex);
                        if (file.exists()) {
                            break;
                        }
                    }
                    if (file.exists()) {
                        reader = new BufferedReader(new FileReader(file));
                    }
                } else {
                    reader = new BufferedReader(new FileReader(this.queue.fileFor(this.readIndex)));

                    // Skips the lines already consumed in this file.
                    for (int i = this.readPointer; i > 0 && reader.readLine() != null; --i) {
                        ;
                    }
                }

                if (file.exists()) {
                    while (count > 0) {
                        String line = reader.readLine();
                        if (line != null) {
                            try {
                                String[] parts = line.split(",", -1);
                                // The pointer and count advance before decoding, so a malformed
                                // line is skipped and still counts against the batch.
                                ++this.readPointer;
                                --count;
                                EventRecord record = new EventRecord(
                                        CodecUtils.base64Decode(parts[0]),
                                        CodecUtils.base64Decode(parts[1]),
                                        CodecUtils.base64Decode(parts[2]));
                                list.add(record);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // At end of file, reading continues in the next index if that file
                            // exists; otherwise the batch ends short.
                            reader.close();
                            File nextFile = this.queue.fileFor(this.readIndex + 1L);
                            if (!nextFile.exists()) {
                                break;
                            }

                            this.readPointer = 0;
                            ++this.readIndex;
                            reader = new BufferedReader(new FileReader(nextFile));
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return list;
        }
    }
}
