/*
 * Reads and writes UTF-8 text files as lists of lines, in the folder that Context gives the app
 * for private files. The Context is a static field shared by every instance, so setContext must
 * run before any other call. writeLines replaces a file's whole content, while appendLine adds one
 * line to its end and creates the file if it is missing.
 */
package util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text files, one entry per line, in the application's private internal storage
 * 
 */
public class InternalStorage {

    /**
     * Set by GameStore.setContext; its files folder holds every file.
     */
    private static Context context = null;

    public static void setContext(Context c) {
        context = c;
    }

    public boolean exists(String name) {
        return context.getFileStreamPath(name).exists();
    }

    /**
     * @return The file's lines, without their line breaks
     */
    public List<String> readLines(String name) throws IOException {
        List<String> lines = new ArrayList<String>();
        // A missing file makes openFileInput throw FileNotFoundException, which is an IOException,
        // rather than giving an empty list; try-with-resources closes the reader even when a read
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(name), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                lines.add(line);
        }
        return lines;
    }

    public void delete(String name) {
        context.deleteFile(name);
    }

    public void appendLine(String name, String line) throws IOException {
        write(name, Context.MODE_APPEND, Collections.singletonList(line));
    }

    public void writeLines(String name, List<String> lines) throws IOException {
        write(name, Context.MODE_PRIVATE, lines);
    }

    private void write(String name, int mode, List<String> lines) throws IOException {
        try (Writer writer = new OutputStreamWriter(context.openFileOutput(name, mode), StandardCharsets.UTF_8)) {
            // Every line, the last one too, gets a trailing "\n", so what readLines returns
            // matches what was written: ["a", "b"] is stored as "a\nb\n" and reads back as two
            // lines.
            for (String line : lines)
                writer.write(line + "\n");
        }
    }
}
