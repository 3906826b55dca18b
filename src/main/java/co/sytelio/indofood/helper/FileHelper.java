package co.sytelio.indofood.helper;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileHelper {

    /**
     * The file behind a file:// Uri.
     */
    public static File getFile(Context context, Uri uri) {
        return new File(uri.getPath());
    }
}
