package sd;

import kotlin.sequences.Sequence;

/** R8's short name of Kotlin's Sequence, as ad.j_2.D0 returns it. */
public interface h_2 extends Sequence {
}
