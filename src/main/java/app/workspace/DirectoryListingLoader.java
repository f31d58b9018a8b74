/*
 * Applies one page of a directory listing response to the shared SessionState. invoke expects a
 * tagged JSON map with a path string and an entries list, and converts each entry to a
 * WorkspaceDirectoryEntry. Only after the whole page parses does it write the entries, the next
 * offset and the capped flag. A fresh load replaces the entries and sets the directory path; an
 * appended page is kept only while the requested, current and response paths all agree, and is
 * then merged with the existing entries. Malformed input throws IllegalStateException before any
 * state is written.
 */
package app.workspace;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.WorkspaceDirectoryEntry;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;
import util.AppUtils;

public final class DirectoryListingLoader implements kotlin.jvm.functions.Function1
{
    /**
     * True for a follow-up page that extends the current listing, false for a load that replaces
     * it.
     */
    public final boolean append;
    /**
     * Directory the request was sent for; it is compared with the current and returned paths only
     * when append is true.
     */
    public final String requestedPath;
    public final SessionState state;

    public DirectoryListingLoader(boolean append, String requestedPath, SessionState state)
    {
        this.append = append;
        this.requestedPath = requestedPath;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj)
    {
        SessionState st = this.state;
        androidx.compose.runtime.MutableState entriesState = st.directoryEntries;
        WorkspaceTaggedValue workspaceTaggedValue = (WorkspaceTaggedValue)obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceTaggedValue, "tagged");
        JsonValue jsonValue = workspaceTaggedValue.value;
        // A value that is not a map skips to the "Invalid directory response" throw at the end of
        // the method.
        MapValue mapValue = jsonValue instanceof MapValue ? (MapValue)jsonValue : null;
        if (mapValue != null)
        {
            String path = AppUtils.getStringField("path", mapValue);
            if (path != null)
            {
                Iterable collection = AppUtils.getListField("entries", mapValue);
                if (collection == null)
                {
                    // A response without an entries list counts as an empty page, so a fresh load
                    // then shows an empty directory.
                    collection = kotlin.collections.EmptyList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collection, 10));
                for (JsonValue item : (Iterable<JsonValue>)collection)
                {
                    // One malformed entry aborts the whole page with an exception, and nothing has
                    // been written to the state at this point.
                    MapValue itemMap = item instanceof MapValue ? (MapValue)item : null;
                    if (itemMap == null)
                    {
                        throw new IllegalStateException("Invalid directory entry");
                    }
                    String name = AppUtils.getStringField("name", itemMap);
                    if (name == null)
                    {
                        throw new IllegalStateException("Missing name");
                    }
                    String entryPath = AppUtils.getStringField("path", itemMap);
                    if (entryPath == null)
                    {
                        throw new IllegalStateException("Missing path");
                    }
                    Boolean isDirectoryValue = AppUtils.getBooleanField("is_directory", itemMap);
                    // Missing optional fields get defaults: is_directory becomes false and size
                    // becomes 0, while a missing modified time stays null and is passed to wsULong
                    // as null.
                    boolean isDirectory = isDirectoryValue != null ? isDirectoryValue.booleanValue() : false;
                    Long size = AppUtils.getLongField("size", itemMap);
                    long sizeBytes = size != null ? size.longValue() : 0L;
                    Long modified = AppUtils.getLongField("modified_unix_seconds", itemMap);
                    arrayList.add(new WorkspaceDirectoryEntry(name, entryPath, isDirectory, sizeBytes, (kotlin.ULong) app.compose.ComposeInterop.wsULong(modified)));
                }
                Long nextOffset = AppUtils.getLongField("next_offset", mapValue);
                // Without next_offset the offset is null, and that null replaces the previous
                // value in directoryNextOffset below.
                kotlin.UShort offset = nextOffset != null ?
                        (kotlin.UShort) app.compose.ComposeInterop.wsUShort(nextOffset.longValue()) : null;
                Boolean cappedValue = AppUtils.getBooleanField("capped", mapValue);
                // A missing capped flag counts as false.
                boolean capped = cappedValue != null ? cappedValue.booleanValue() : false;
                if (this.append)
                {
                    // A later page is dropped when the user has moved to another directory meanwhile
                    String currentPath = st.currentPath();
                    String requested = this.requestedPath;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requested, "requestedPath");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPath, "currentPath");
                    if (!requested.equals(currentPath)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // The comparison is exact string equality, so a response for "src/" does not
                    // match a request for "src" and the page is dropped.
                    if (!path.equals(requested)) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
                if (!this.append)
                {
                    // A fresh load takes its directory path from the response, not from
                    // requestedPath.
                    st.directoryPath.setValue(path);
                }
                if (this.append)
                {
                    // Existing entries come first and the first entry for each path wins, so
                    // existing [a, b] plus page [b, c] gives [a, b, c] with the old b kept.
                    List combined = kotlin.collections.CollectionsKt.plus((List)entriesState.getValue(), arrayList);
                    HashSet hashSet = new HashSet();
                    ArrayList list = new ArrayList();
                    for (Object entry : combined)
                    {
                        if (hashSet.add(((WorkspaceDirectoryEntry)entry).path))
                        {
                            list.add(entry);
                        }
                    }
                    arrayList = list;
                }
                entriesState.setValue(arrayList);
                // The offset and the capped flag always come from the latest page, for both fresh
                // and appended loads.
                st.directoryNextOffset.setValue(offset);
                st.directoryCapped.setValue(Boolean.valueOf(capped));
                return kotlin.Unit.INSTANCE;
            }
            throw new IllegalStateException("Missing path");
        }
        throw new IllegalStateException("Invalid directory response");
    }
}
