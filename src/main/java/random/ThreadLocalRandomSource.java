package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import generator.RandomBase;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomBase {
   @Override
   public Random newRandom() {
      // The result belongs to the calling thread and should not be shared across threads.
      ThreadLocalRandom random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "current(...)");
      return random;
   }
}
