/*
 * Applies one page of a Git history response to the SessionState. invoke reads a tagged JSON map
 * and turns each element of its items list into a WorkspaceGitHistoryItem, using empty strings for
 * any missing field. It then stores the list and the next_cursor value. An appended page is merged
 * after the existing history with duplicate commit ids removed; otherwise the page replaces the
 * history. A non-map response or item throws IllegalStateException before anything is written.
 */
package app.workspace;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.WorkspaceGitHistoryItem;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceTaggedValue;
import util.AppUtils;

public final class GitHistoryLoader implements kotlin.jvm.functions.Function1
{
    public final SessionState state;
    /**
     * True when the page extends the history already loaded; false replaces it.
     */
    public final boolean append;

    public GitHistoryLoader(SessionState state, boolean append) { this.state = state; this.append = append; }

    @Override
    public Object invoke(Object obj)
    {
        WorkspaceTaggedValue workspaceTaggedValue = (WorkspaceTaggedValue)obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceTaggedValue, "tagged");
        JsonValue jsonValue = workspaceTaggedValue.value;
        MapValue mapValue = jsonValue instanceof MapValue ? (MapValue)jsonValue : null;
        if (mapValue != null)
        {
            Iterable collection = AppUtils.getListField("items", mapValue);
            if (collection == null)
            {
                // A missing "items" array falls back to the empty list.
                collection = kotlin.collections.EmptyList.INSTANCE;
            }
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collection, 10));
            for (JsonValue item : (Iterable<JsonValue>)collection)
            {
                MapValue itemMap = item instanceof MapValue ? (MapValue)item : null;
                if (itemMap == null)
                {
                    throw new IllegalStateException("Invalid history item");
                }
                String oid = AppUtils.getStringField("oid", itemMap);
                if (oid == null)
                {
                    // Missing ids become "", so in append mode several items without an id
                    // collapse into the first one during the merge.
                    oid = "";
                }
                String shortOid = AppUtils.getStringField("short_oid", itemMap);
                if (shortOid == null)
                {
                    shortOid = "";
                }
                String subject = AppUtils.getStringField("subject", itemMap);
                if (subject == null)
                {
                    subject = "";
                }
                String author = AppUtils.getStringField("author", itemMap);
                if (author == null)
                {
                    author = "";
                }
                arrayList.add(new WorkspaceGitHistoryItem(oid, shortOid, subject, author));
            }
            // A missing next_cursor stores null, which replaces the previous cursor.
            String nextCursor = AppUtils.getStringField("next_cursor", mapValue);
            SessionState st = this.state;
            if (this.append)
            {
                // Appended pages keep the first occurrence of each commit id
                List combined = kotlin.collections.CollectionsKt.plus((List)st.gitHistory.getValue(), arrayList);
                HashSet hashSet = new HashSet();
                arrayList = new ArrayList();
                for (Object entry : combined)
                {
                    // Existing items [a, b] and a page [b, c] merge to [a, b, c], keeping the
                    // older b.
                    if (hashSet.add(((WorkspaceGitHistoryItem)entry).oid))
                    {
                        arrayList.add(entry);
                    }
                }
            }
            st.gitHistory.setValue(arrayList);
            st.historyCursor.setValue(nextCursor);
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("Invalid Git history");
    }
}
