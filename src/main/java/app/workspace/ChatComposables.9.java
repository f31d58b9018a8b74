package app.workspace;

import kotlin.Pair;
import kotlin.UShort;
import app.workspace2.MapValue;
import app.workspace2.SessionState;
import app.workspace2.StringValue;
import app.workspace2.UIntValue;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceOperation;
import app.search.SearchResultsContent;
import app.terminal.SettingsRowLambda;
import app.relay.ItemOptions;

import r0.a4_2;
import r0.o3_2;
import r0.z3_2;

public abstract class ChatComposables {
  public static final d1.f composableContent;

  public static final boolean readBooleanState(v0.w0_2 flagState) {
    return ((Boolean) flagState.getValue()).booleanValue();
  }

  public static final boolean readBooleanFlag(v0.w0_2 flagState) {
    return ((Boolean) flagState.getValue()).booleanValue();
  }

  public static final void searchFiles(WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, ItemOptions effects, SessionState sessionState, v0.w0_2 flagState, v0.w0_2 flagState2, v0.w0_2 flagState3, v0.w0_2 flagState4) {
    String query = kotlin.text.StringsKt.trim((CharSequence) (String) flagState.getValue()).toString();
    if (workspaceAvailabilityPolicy.transportConnected) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
      if (kotlin.text.StringsKt.isBlank(query)) {
        return;
      }
      // The limit is always 100.
      sendToolRequest(effects, sessionState, new WorkspaceOperation("search_files", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("query", new StringValue(query)), new Pair("limit", new UIntValue(Math.min(100L, 100L)))))), null, null, "files.search", new SearchResultsContent(flagState2, flagState3, flagState4), 24);
    }
  }

  public static final void loadDirectory(WorkspaceAvailabilityPolicy workspaceAvailabilityPolicy, SessionState sessionState, ItemOptions effects, String requestedPath, boolean paging) {
    // Nothing is sent while the transport is disconnected.
    if (workspaceAvailabilityPolicy.transportConnected) {
      if (paging) {
        // A further page is only requested for the path already shown and while no listing is in flight
        String currentPath = sessionState.getQuery();
        boolean contains = sessionState.getEnabledFeatures().contains("files.directory.navigation");
        boolean contains2 = sessionState.getEnabledFeatures().contains("files.directory.page");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestedPath, "requestedPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentPath, "currentPath");
        if (!requestedPath.equals(currentPath) || contains || contains2) {
          return;
        }
      }
      if (!paging) {
        // A fresh navigation cancels any pending page request before a new listing starts.
        sessionState.cancelRequest("files.directory.page");
      }
      // The first page starts at offset 0, as does a page request when no current page is held.
      short offset = 0;
      if (paging) {
        UShort currentPage = (UShort) sessionState.selectedCommit.getValue();
        if (currentPage != null) {
          offset = currentPage.offset;
        }
      }
      // The two feature keys keep navigation and paging separate; the paging guard above checks
      // both.
      String featureKey = paging ? "files.directory.page" : "files.directory.navigation";
      // The short offset is masked to its unsigned value, so a stored -1 is sent as 65535 rather
      // than a negative number.
      sendToolRequest(effects, sessionState, new WorkspaceOperation("list_directory", new MapValue(kotlin.collections.CollectionsKt.listOf(new Pair("path", new StringValue(requestedPath)), new Pair("offset", new UIntValue(offset & 0xFFFFL)), new Pair("limit", new UIntValue(Long.valueOf(100L).longValue()))))), null, null, featureKey, new DirectoryListingLoader(paging, requestedPath, sessionState), 24);
    }
  }

  public static final void drawPathLabel(final String label, final boolean enabled, final kotlin.jvm.functions.Function0 onClick, v0.r_2 composer, final int changed) {
    composer.a0(1060612108);
    // Each parameter takes two bits: 4, 32 or 256 mark a changed value, and 2, 16 or 128 an
    // unchanged one.
    int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.g(enabled) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
    // A result of 146 (2+16+128) means all three parameters are unchanged, so the body may be
    // skipped.
    if (composer.R(dirty & 1, (dirty & 147) != 146)) {
      z.d_2 roundedCornerShape = z.e_2.a(6.0f);
      // A disabled label is drawn at 0.42 alpha, and the border at 0.24 alpha of the theme color.
      final h1.q_2 modifier = androidx.compose.foundation.layout.c_2.i(a.a_2.m(androidx.compose.foundation.a_2.f(a.a_2.n(androidx.compose.foundation.layout.d_2.f(h1.n_2.a, 24.0f), 1.0f, o1.r_2.b(0.24f, ((r0.z_2) composer.j(r0.a0_2.a)).s), roundedCornerShape), enabled, null, null, onClick, 14), !enabled ? 0.42f : 1.0f), 7, 0.0f, 2);
      e2.p0 measurePolicy = t.l_2.d(h1.c_2.h, false);
      int compositeKeyHash = Long.hashCode(composer.T);
      v0.k1_2 localMap = composer.l();
      h1.q_2 materializedModifier = h1.a_2.c(modifier, composer);
      g2.j_2.a.getClass();
      g2.c0_2 nodeFactory = g2.i_2.b;
      composer.c0();
      if (composer.S) {
        composer.k(nodeFactory);
      } else {
        composer.m0();
      }
      v0.b_2.y(measurePolicy, g2.i_2.e, composer);
      v0.b_2.y(localMap, g2.i_2.d, composer);
      g2.h_2 setKeyHash = g2.i_2.f;
      // The key hash is written only on insertion or when the stored one differs.
      if (composer.S || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), Integer.valueOf(compositeKeyHash))) {
        support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
      }
      v0.b_2.y(materializedModifier, g2.i_2.c, composer);
      o3_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((z3_2) composer.j(a4_2.a)).o, composer, dirty & 14, 24576, 114686);
      composer.p(true);
    } else {
      composer.U();
    }
    v0.p1_2 scopeUpdate = composer.t();
    if (scopeUpdate != null) {
      // Recomposition reruns this row with the same arguments.
      scopeUpdate.d = new SettingsRowLambda(label, enabled, onClick, changed, 3);
    }
  }

}
