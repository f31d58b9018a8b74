/*
 * Builds two ordered lists of message type names when the class is initialized, one for outbound
 * traffic and one for inbound traffic. Each list starts with the types given for its direction. It
 * then appends every remaining entry of ProtocolMessageTypes.MESSAGE_TYPES in that list's own
 * order, so each list holds its preferred types first and then all other known types.
 */
package protocol;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class MessageTypes {
   public static final ArrayList outboundTypes;
   public static final ArrayList inboundTypes;

   static {
      outboundTypes = buildTypes(
              "terminal_patch_v2",
              "terminal_snapshot_v2",
              "terminal_stream_v2",
              "transcript_chunk_v2",
              "cli_metadata",
              "input_ack_v2",
              "resize_ack_v2",
              "heartbeat",
              "cli_status",
              "process_exit",
              "workspace_response",
              "workspace_event"
      );
      inboundTypes = buildTypes(
              "input_event_v2",
              "terminal_stream_v2",
              "render_ack_v2",
              "resize_event_v2",
              "request_snapshot_v2",
              "request_transcript_v2",
              "heartbeat",
              "resume_v2",
              "workspace_request"
      );
   }

   // The given types first, followed by every known message type that is not among them.
   public static ArrayList buildTypes(String... types) {
      // The given types go first unchanged, including any duplicates or names that are absent from
      // MESSAGE_TYPES.
      List typesCollection = ArraysKt.toList(types);
      Payload.instance.getClass();
      Iterable messageTypes = ProtocolMessageTypes.MESSAGE_TYPES;
      ArrayList newCollection = new ArrayList();

      for (Object element : messageTypes) {
         // Membership is a linear, equals-based scan of the varargs array; for example,
         // buildTypes("heartbeat") drops heartbeat here and keeps it only at the front.
         if (ArraysKt.indexOf(types, (String) element) < 0) {
            newCollection.add(element);
         }
      }
      return (ArrayList) CollectionsKt.plus(typesCollection, newCollection);
   }
}
