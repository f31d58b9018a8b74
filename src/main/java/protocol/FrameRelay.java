/*
 * Adapts a six-argument function call onto RelayCrypto's frame processing. invoke casts each
 * untyped argument, picks the key for the frame's direction from SessionKeys, derives a nonce and
 * associated data from the direction and sequence number, and hands all of it to
 * chacha20Poly1305Process. The receiver passed to the constructor must be a RelayCrypto.
 */
package protocol;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FrameRelay extends FunctionReferenceImpl implements Function6 {

   @Override
   public Object invoke(Object keysArg, Object dirArg, Object labelArg, Object seqArg, Object contextArg, Object payloadArg) {
      SessionKeys keys = (SessionKeys) keysArg;
      Direction dir = (Direction) dirArg;
      String label = (String) labelArg;
      // Unboxing requires seqArg to be a Long; any other type fails here with ClassCastException.
      long seq = ((Long) seqArg).longValue();
      String context = (String) contextArg;
      byte[] payload = (byte[]) payloadArg;
      Intrinsics.checkNotNullParameter(keys, "p0");
      Intrinsics.checkNotNullParameter(label, "p2");
      Intrinsics.checkNotNullParameter(context, "p4");

      ((RelayCrypto) this.receiver).getClass();

      // Only CLI_TO_APP selects cliToApp; every other direction uses appToCli.
      byte[] key = (dir == Direction.CLI_TO_APP) ? keys.cliToApp : keys.appToCli;

      byte[] nonce = RelayCrypto.buildNonce(dir, seq);

      // Label, direction, sequence and context are passed together as associated data for the AEAD
      // call that follows.
      byte[] ad = RelayCrypto.buildAssociatedData(label, dir, seq, context);

      return RelayCrypto.chacha20Poly1305Process(true, key, nonce, ad, payload);
   }

   public FrameRelay(int arity, Object receiver, Class owner, String name, String signature, int flags, int options) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
