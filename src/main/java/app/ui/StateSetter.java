/*
 * Acts as a one-argument callback that routes its input into a MutableState, with branch choosing
 * the cast and conversion. Most branches store the value as it is or after a simple transform,
 * such as a substitution choice, a line count, half of a packed size or UTF-8 decoding. Branches
 * 2, 7 and 8 instead read a function out of the state and call it. Branch 24 parses a tagged Git
 * commit detail map into a WorkspaceGitCommitDetail, throwing on structural errors and filling
 * absent scalar fields with defaults. Every branch returns Unit except 8, which returns the called
 * function's result as a Float.
 */
package app.ui;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextLayoutResult;
import app.workspace.PreviewSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import app.compose.ComposeInterop;
import androidx.compose.ui.unit.IntSize;
import util.AppUtils;
import androidx.compose.ui.geometry.Offset;
import app.workspace2.ByteArrayValue;
import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.WorkspaceGitChange;
import app.workspace2.WorkspaceGitCommitDetail;
import app.workspace2.WorkspaceGitHistoryItem;
import app.workspace2.WorkspaceTaggedValue;
import java.util.ArrayList;
import java.util.List;

public final class StateSetter implements Function1 {
   public final int branch;
   public final MutableState stateHolder;

   public StateSetter(MutableState stateHolder, int branch) {
      this.branch = branch;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object value) {
      // The branch is fixed at construction, so one instance always performs the same conversion.
      switch(this.branch) {
      case 0:
         TextAnnotatedStringNode.TextSubstitutionValue choice = (TextAnnotatedStringNode.TextSubstitutionValue)value;
         // Stores the substitution while it is being shown and the original text otherwise.
         value = choice.isShowingSubstitution()?choice.getSubstitution():choice.getOriginal();
         this.stateHolder.setValue(value);
         return Unit.INSTANCE;
      case 1:
         List list = (List)value;
         MutableState listHolder = this.stateHolder;
         // Only this branch tolerates a null holder, in which case the list is dropped.
         if(listHolder != null) {
            listHolder.setValue(list);
         }

         return Unit.INSTANCE;
      case 2:
         Offset container = (Offset)value;
         ((Function1)this.stateHolder.getValue()).invoke(container);
         return Unit.INSTANCE;
      case 3:
         TextLayoutResult layoutResult3 = (TextLayoutResult)value;
         // Branches 3, 4, 5 and 9 do the same thing: store the layout result unchanged.
         this.stateHolder.setValue(layoutResult3);
         return Unit.INSTANCE;
      case 4:
         TextLayoutResult layoutResult4 = (TextLayoutResult)value;
         this.stateHolder.setValue(layoutResult4);
         return Unit.INSTANCE;
      case 5:
         TextLayoutResult layoutResult5 = (TextLayoutResult)value;
         this.stateHolder.setValue(layoutResult5);
         return Unit.INSTANCE;
      case 6:
         TextFieldValue snapshot = (TextFieldValue)value;
         this.stateHolder.setValue(snapshot);
         return Unit.INSTANCE;
      case 7:
         Float amount = (Float)value;
         ((Function1)this.stateHolder.getValue()).invoke(Float.valueOf(amount.floatValue()));
         return Unit.INSTANCE;
      case 8:
         Float delta = (Float)value;
         // The callback's result may be any Number; it is converted with floatValue, so a returned
         // Integer 3 becomes 3.0f.
         value = ((Function1)this.stateHolder.getValue()).invoke(Float.valueOf(delta.floatValue()));
         return Float.valueOf(((Number)value).floatValue());
      case 9:
         TextLayoutResult layoutResult9 = (TextLayoutResult)value;
         this.stateHolder.setValue(layoutResult9);
         return Unit.INSTANCE;
      case 10:
         String text10 = (String)value;
         // Rejects a null string before it reaches the state, naming the parameter "it" in the
         // failure.
         Intrinsics.checkNotNullParameter(text10, "it");
         this.stateHolder.setValue(text10);
         return Unit.INSTANCE;
      case 11:
         String text11 = (String)value;
         Intrinsics.checkNotNullParameter(text11, "it");
         this.stateHolder.setValue(text11);
         return Unit.INSTANCE;
      case 12:
         Boolean flag12 = (Boolean)value;
         this.stateHolder.setValue(flag12);
         return Unit.INSTANCE;
      case 13:
         Boolean flag13 = (Boolean)value;
         this.stateHolder.setValue(flag13);
         return Unit.INSTANCE;
      case 14:
         TextLayoutResult measureResult = (TextLayoutResult)value;
         Intrinsics.checkNotNullParameter(measureResult, "layout");
         // The stored value is the number of lines across the whole multi-paragraph layout, not
         // the text itself.
         Integer lineCount = measureResult.getMultiParagraph().getLineCount();
         this.stateHolder.setValue(lineCount);
         return Unit.INSTANCE;
      case 15:
         String text15 = (String)value;
         Intrinsics.checkNotNullParameter(text15, "it");
         this.stateHolder.setValue(text15);
         return Unit.INSTANCE;
      case 16:
         // Keeps only the high 32 bits of the packed size: a packed value holding 120 in the high
         // half and 40 in the low half stores 120.
         value = Integer.valueOf((int)(ComposeInterop.intSizePacked((IntSize)value) >> 32));
         this.stateHolder.setValue(value);
         return Unit.INSTANCE;
      case 17:
         String text17 = (String)value;
         Intrinsics.checkNotNullParameter(text17, "it");
         this.stateHolder.setValue(text17);
         return Unit.INSTANCE;
      case 18:
         PreviewSource previewSource = (PreviewSource)value;
         Intrinsics.checkNotNullParameter(previewSource, "it");
         this.stateHolder.setValue(previewSource);
         return Unit.INSTANCE;
      case 19:
         String text19 = (String)value;
         Intrinsics.checkNotNullParameter(text19, "it");
         this.stateHolder.setValue(text19);
         return Unit.INSTANCE;
      case 20:
         Float number20 = (Float)value;
         this.stateHolder.setValue(number20);
         return Unit.INSTANCE;
      case 21:
         Float number21 = (Float)value;
         this.stateHolder.setValue(number21);
         return Unit.INSTANCE;
      case 22:
         String text22 = (String)value;
         Intrinsics.checkNotNullParameter(text22, "it");
         this.stateHolder.setValue(text22);
         return Unit.INSTANCE;
      case 23:
         WorkspaceTaggedValue bytesValue = (WorkspaceTaggedValue)value;
         Intrinsics.checkNotNullParameter(bytesValue, "it");
         // The tagged value's bytes are decoded as UTF-8 and the resulting string is stored.
         byte[] bytes = AppUtils.getBytesValue(bytesValue);
         String decoded = new String(bytes, Charsets.UTF_8);
         this.stateHolder.setValue(decoded);
         return Unit.INSTANCE;
      case 24:
         // Builds a commit detail from a tagged "git_commit_detail" map value.
         WorkspaceTaggedValue taggedDetail = (WorkspaceTaggedValue)value;
         Intrinsics.checkNotNullParameter(taggedDetail, "it");
         // A wrong kind raises IllegalArgumentException, while a correct kind with a malformed
         // body below raises IllegalStateException.
         if(!taggedDetail.kind.equals("git_commit_detail")) {
            throw new IllegalArgumentException("Invalid Git commit detail");
         }

         JsonValue detailJson = taggedDetail.value;
         MapValue detail;
         // Each instanceof test turns a wrong-typed field into null, so a missing field and a
         // field of the wrong JSON type fail the same way.
         if(detailJson instanceof MapValue) {
            detail = (MapValue)detailJson;
         } else {
            detail = null;
         }

         if(detail == null) {
            throw new IllegalStateException("Invalid Git commit detail");
         }

         JsonValue itemJson = detail.findField("item");
         MapValue item;
         if(itemJson instanceof MapValue) {
            item = (MapValue)itemJson;
         } else {
            item = null;
         }

         if(item == null) {
            throw new IllegalStateException("Missing Git history item");
         }

         JsonValue diffJson = detail.findField("diff");
         MapValue diff;
         if(diffJson instanceof MapValue) {
            diff = (MapValue)diffJson;
         } else {
            diff = null;
         }

         if(diff == null) {
            throw new IllegalStateException("Missing Git commit diff");
         }

         JsonValue diffBytesJson = diff.findField("bytes");
         ByteArrayValue diffBytesValue;
         if(diffBytesJson instanceof ByteArrayValue) {
            diffBytesValue = (ByteArrayValue)diffBytesJson;
         } else {
            diffBytesValue = null;
         }

         boolean truncated = false;
         byte[] diffBytes;
         // A missing or non-byte "bytes" field, or one with null bytes, becomes an empty array, so
         // the diff text ends up as an empty string rather than failing.
         if(diffBytesValue == null || (diffBytes = diffBytesValue.bytes) == null) {
            diffBytes = new byte[0];
         }

         // Missing string fields of the item default to empty strings, so only the item map itself
         // is required.
         String oid = AppUtils.getStringField("oid", item);
         if(oid == null) {
            oid = "";
         }

         String shortOid = AppUtils.getStringField("short_oid", item);
         if(shortOid == null) {
            shortOid = "";
         }

         String subject = AppUtils.getStringField("subject", item);
         if(subject == null) {
            subject = "";
         }

         String author = AppUtils.getStringField("author", item);
         if(author == null) {
            author = "";
         }

         // The history item is built before the body and path list are read, and its fields come
         // only from the nested item map.
         WorkspaceGitHistoryItem historyItem = new WorkspaceGitHistoryItem(oid, shortOid, subject, author);
         String body = AppUtils.getStringField("body", detail);
         if(body == null) {
            body = "";
         }

         // Without a changed_paths list the commit simply has no changes.
         Iterable changedPaths = AppUtils.getListField("changed_paths", detail);
         if(changedPaths == null) {
            changedPaths = EmptyList.INSTANCE;
         }

         // Pre-sizes the list to the iterable's size when it is a collection, else to 10.
         ArrayList changes = new ArrayList(CollectionsKt.collectionSizeOrDefault(changedPaths, 10));
         for(Object pathJson : changedPaths) {
            MapValue pathEntry;
            if(pathJson instanceof MapValue) {
               pathEntry = (MapValue)pathJson;
            } else {
               pathEntry = null;
            }

            // One entry that is not a map aborts the whole parse instead of being skipped.
            if(pathEntry == null) {
               throw new IllegalStateException("Invalid Git commit path");
            }

            String path = AppUtils.getStringField("path", pathEntry);
            if(path == null) {
               path = "";
            }

            String status = AppUtils.getStringField("status", pathEntry);
            if(status == null) {
               status = "";
            }

            // Staged defaults to false when absent, while old_path is passed through as found and
            // may be null.
            Boolean stagedFlag = AppUtils.getBooleanField("staged", pathEntry);
            boolean staged;
            if(stagedFlag != null) {
               staged = stagedFlag.booleanValue();
            } else {
               staged = false;
            }

            changes.add(new WorkspaceGitChange(path, status, staged, AppUtils.getStringField("old_path", pathEntry)));
         }

         String diffText = new String(diffBytes, Charsets.UTF_8);
         Boolean truncatedFlag = AppUtils.getBooleanField("truncated", diff);
         // The truncated flag defaults to false when the diff map lacks it.
         boolean isTruncated = truncatedFlag != null ? truncatedFlag.booleanValue() : truncated;
         WorkspaceGitCommitDetail commitDetail = new WorkspaceGitCommitDetail(historyItem, body, changes, diffText, isTruncated);
         this.stateHolder.setValue(commitDetail);
         return Unit.INSTANCE;
      default:
         Throwable error = (Throwable)value;
         // Any throwable received here stores FALSE into the state.
         this.stateHolder.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
   }
}
