/*
 * Backs Kotlin's Random API with the calling thread's ThreadLocalRandom. The generator is fetched
 * afresh on each getImpl call, so each thread uses its own generator.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
   @Override
   public Random getImpl() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "current(...)");
      return random;
   }
}
