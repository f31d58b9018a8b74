/*
 * Writes one tagged workspace reply into a field of the shared SessionState. Kind 0 converts the
 * reply through AppUtils.toGitSummary into branchInfo, and kind 1 converts it through
 * AppUtils.toGitState into listing. Every other kind parses a refs list by hand into gitRefs. Each
 * kind replaces one field and touches no other.
 */
package screens;

import app.workspace2.ArrayValue;
import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.SessionState;
import app.workspace2.WorkspaceGitRef;
import app.workspace2.WorkspaceTaggedValue;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.AppUtils;

/**
 * Applies a git reply of the git panel's refresh to the store: kind 0 the git_summary (branch,
 * ahead, behind), kind 1 the git_status listing, kind 4 the git_list_refs branches
 * ({refs: [{name, short_name, type, current}]}).
 */
public final class SessionResultHandler implements Function1 {
    public final SessionState session;
    public final int kind;

    public SessionResultHandler(SessionState session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        WorkspaceTaggedValue tagged = (WorkspaceTaggedValue) value;
        // Any kind other than 0 or 1 falls into the refs branch, not only 4.
        switch (this.kind) {
            case 0:
                this.session.branchInfo.setValue(AppUtils.toGitSummary(tagged));
                break;
            case 1:
                this.session.listing.setValue(AppUtils.toGitState(tagged));
                break;
            default: {
                JsonValue data = tagged.value;
                // A reply body that is not a map throws IllegalStateException, and then gitRefs is
                // left as it was.
                if (!(data instanceof MapValue)) {
                    throw new IllegalStateException("Invalid Git refs");
                }
                JsonValue refs = ((MapValue) data).findField("refs");
                ArrayList result = new ArrayList();
                // If refs is missing or is not an array, the loop is skipped and an empty list
                // still replaces gitRefs.
                if (refs instanceof ArrayValue) {
                    for (Object item : ((ArrayValue) refs).values) {
                        if (!(item instanceof MapValue)) {
                            throw new IllegalStateException("Invalid Git ref");
                        }
                        MapValue ref = (MapValue) item;
                        String name = AppUtils.getStringField("name", ref);
                        String shortName = AppUtils.getStringField("short_name", ref);
                        String type = AppUtils.getStringField("type", ref);
                        Boolean current = AppUtils.getBooleanField("current", ref);
                        // Missing fields get defaults. An absent name gives "". An absent
                        // short_name falls back to name, so {name: "main"} alone gives shortName
                        // "main". An absent current gives false.
                        result.add(new WorkspaceGitRef(name == null ? "" : name, shortName == null ? (name == null ? "" : name) : shortName,
                                type == null ? "" : type, current != null && current));
                    }
                }
                // The list is stored once, after every ref has parsed, so a bad entry part way
                // through throws before anything is written.
                this.session.gitRefs.setValue(result);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
