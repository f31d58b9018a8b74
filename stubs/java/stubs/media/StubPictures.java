// Stand-in for the phone's Pictures collection under Robolectric: a ContentProvider under MediaStore's
// authority "media". Each inserted image gets a file named by its DISPLAY_NAME in a folder, and the stream
// opened on its URI writes that file, so the saved bytes can be opened there.
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

public final class StubPictures extends ContentProvider {
    private static File folder;
    private static final List<File> files = new ArrayList<>();
    private static int reported;

    /** From now on the app's inserts into MediaStore land as files in {@code into}. */
    public static void install(File into) {
        folder = into;
        Robolectric.setupContentProvider(StubPictures.class, MediaStore.AUTHORITY);
    }

    /** The files saved since the last call. */
    public static synchronized List<File> takeSaved() {
        List<File> saved = new ArrayList<>(files.subList(reported, files.size()));
        reported = files.size();
        return saved;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty() || name.contains("/")) return null;
        files.add(new File(folder, name));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= files.size()) throw new FileNotFoundException(uri.toString());
        File file = files.get(index);
        folder.mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
