/*
 * Applies one fixed, branch-free sequence of bitwise steps to the words held in a shared
 * CipherState, changing them in place. RoundCallback supplies the apply entry point, the
 * constructor binds the state object, and apply reads and overwrites that object's fields in one
 * straight line with no loops or conditionals. Every step combines at most two words with AND, OR,
 * XOR or AND-NOT, so each bit position of a result comes only from the same bit position of its
 * operands, and the words behave as parallel one-bit lanes. Many fields are overwritten several
 * times as scratch, so the order of the statements is part of the result.
 */
package com.cyvolor.ads;

/** Mixes the shared bitsliced state words in place; the buffer arguments are not read. */
final class CyvolorRound2 implements RoundCallback
{
    /**
     * Bound once at construction and shared with whoever created it. apply writes straight into
     * this object's fields without taking a copy, so any other holder of the same CipherState sees
     * every change as soon as apply returns.
     */
    final CipherState state;

    /**
     * Stores the reference as given. A null argument is accepted here and only fails, with a
     * NullPointerException, at the first field read in apply.
     */
    CyvolorRound2(CipherState state) { this.state = state; }

    /**
     * The outcome depends only on the state's current words, which include whatever an earlier
     * call left behind, so the order of calls on one state matters. No lock is taken, so
     * concurrent calls on the same CipherState would interleave their read-modify-write steps on
     * shared fields.
     */
    @Override
    public void apply(final byte[] input, final byte[] output)
    {
        // These four steps leave s31 as s31 ^ s140 ^ (s164 & ~(s81 ^ s83)). In a lane with s81=1,
        // s83=0, s164=1, s140=1: the XOR gives 1, the AND-NOT gives 1 & ~1 = 0, the XOR with s140
        // gives 1, and that lane of s31 flips. The new s31 feeds the whole next group, so these
        // steps must come first.
        state.s83  = state.s81  ^ state.s83;
        state.s83  = state.s164 & ~state.s83;
        state.s83  = state.s140 ^ state.s83;
        state.s31  = state.s83  ^ state.s31;
        // From here the updated s31 is paired with s15, s39 and s63 to build many scratch terms.
        // Targets are reused: s140 is first s63 | s31, is read in that form by the next few steps,
        // and is then replaced, so moving a line changes which value each reader sees.
        state.s83  = state.s15  | state.s31;
        state.s140 = state.s63  | state.s31;
        state.s81  = state.s31  & state.s63;
        // s81 here is the s31 & s63 just computed, so s18 becomes the three-way AND of s39, s31
        // and s63. s81 keeps that value until after the rebuild of s140 further down, which also
        // reads it.
        state.s18  = state.s39  & state.s81;
        state.s155 = state.s63  ^ state.s31;
        state.s153 = state.s39  & ~state.s155;
        state.s153 = state.s140 ^ state.s153;
        // XORing s155 with its own copy masked by s39 leaves s48 = s155 & ~s39. For s155=1, s39=1
        // the lane becomes 1 ^ 1 = 0; for s155=1, s39=0 it stays 1 ^ 0 = 1.
        state.s48  = state.s39  & state.s155;
        state.s48  = state.s155 ^ state.s48;
        state.s160 = state.s39  & ~state.s155;
        state.s95  = state.s155 ^ state.s39;
        state.s58  = state.s39  & ~state.s31;
        state.s178 = state.s39  & state.s31;
        state.s178 = state.s140 ^ state.s178;
        // s140 is rebuilt as (s39 & s31) ^ s81, which needs s81 to still hold s31 & s63. The step
        // right after this pair overwrites s81 with s31 & s15, so the two must not be swapped.
        state.s140 = state.s39  & state.s31;
        state.s140 = state.s81  ^ state.s140;
        state.s81  = state.s31  & state.s15;
        state.s179 = state.s63  & ~state.s31;
        // s180 and s181 read s179 while it is still s63 & ~s31; s179 is narrowed to s39 & ~s179
        // only afterwards. s181 itself must still be s179 | s31 when s147 reads it, before it is
        // replaced by s39 & s181.
        state.s180 = state.s39  & ~state.s179;
        state.s181 = state.s179 | state.s31;
        state.s182 = state.s39  & state.s181;
        state.s182 = state.s179 ^ state.s182;
        // Unlike the plain assignments around it, this XOR keeps s147's previous contents, so the
        // value s147 held on entry still affects the result.
        state.s147 = state.s181 ^ state.s147;
        state.s181 = state.s39  & state.s181;
        state.s181 = state.s155 ^ state.s181;
        state.s179 = state.s39  & ~state.s179;
        state.s155 = state.s39  & state.s31;
        state.s155 = state.s63  ^ state.s155;
        state.s183 = state.s39  & ~state.s31;
        state.s184 = state.s31  & ~state.s63;
        state.s185 = state.s31  & ~state.s184;
        state.s180 = state.s185 ^ state.s180;
        // s85 absorbs s185 while s185 is still s31 & ~s184; the next two steps reuse s185 for s184
        // ^ (s39 & ~s184).
        state.s85  = state.s185 ^ state.s85;
        state.s185 = state.s39  & ~state.s184;
        state.s185 = state.s184 ^ state.s185;
        state.s183 = state.s184 ^ state.s183;
        state.s186 = state.s39  & ~state.s184;
        state.s186 = state.s31  ^ state.s186;
        state.s187 = state.s184 ^ state.s39;
        // A separate chain starts from s24 and s145. Where a lane of s40 is 0, s40 & ~x is 0 and
        // s188 falls back to s170 there; where s40 is 1 it becomes s170 ^ ~(s62 ^ (s145 & s149)).
        // The result reaches s107 and then s37 by XOR, so both keep their earlier contents.
        state.s145 = state.s24  ^ state.s145;
        state.s188 = state.s145 & state.s149;
        state.s188 = state.s62  ^ state.s188;
        state.s188 = state.s40  & ~state.s188;
        state.s188 = state.s170 ^ state.s188;
        state.s107 = state.s188 ^ state.s107;
        state.s37  = state.s107 ^ state.s37;
        state.s120 = state.s145 ^ state.s120;
        state.s120 = state.s40  & ~state.s120;
        state.s120 = state.s77  ^ state.s120;
        // Clearing lanes where s32 is 1 before the XOR with s103 means that, for s120=1, s32=1,
        // the lane becomes 0 and s89 there receives only s103's bit.
        state.s120 = state.s120 & ~state.s32;
        state.s25  = state.s145 ^ state.s25;
        state.s103 = state.s25  ^ state.s103;
        state.s120 = state.s103 ^ state.s120;
        state.s89  = state.s120 ^ state.s89;
        // s0 masked by ~s129 is read by s169 here, by the s19 chain below and by s71 in the s44
        // group. It keeps this value until it is reused as scratch inside that group, after the
        // s71 read.
        state.s0   = state.s0   & ~state.s129;
        state.s169 = state.s0   ^ state.s169;
        state.s109 = state.s169 ^ state.s109;
        state.s109 = state.s75  & ~state.s109;
        state.s109 = state.s16  ^ state.s109;
        state.s42  = state.s109 ^ state.s42;
        // After s42 absorbs s109, s109 is free and is reused for s152 ^ s42 with the new s42; the
        // s166 chain reads it further down.
        state.s109 = state.s152 ^ state.s42;
        // Most steps here have the shape (s42 & a) ^ b, a per-lane choice: where s42 is 0 the
        // result is b, where it is 1 it is a ^ b. For a=1, b=1 that is 0 in an s42=1 lane and 1 in
        // an s42=0 lane. s80 is computed from its old value, and the s144 steps below read this
        // new one.
        state.s80  = state.s42  & ~state.s80;
        state.s141 = state.s42  & state.s141;
        state.s141 = state.s151 ^ state.s141;
        state.s141 = state.s26  & ~state.s141;
        state.s151 = state.s42  & ~state.s34;
        state.s151 = state.s13  ^ state.s151;
        state.s151 = state.s26  & state.s151;
        state.s13  = state.s42  & state.s50;
        state.s13  = state.s59  ^ state.s13;
        state.s144 = state.s42  & state.s144;
        state.s144 = state.s26  & state.s144;
        state.s144 = state.s80  ^ state.s144;
        // ORing with s124 forces a lane to 1 wherever s124 is 1, so only lanes with s124=0 pass
        // the computed term into s144. s124 is read here with its entry value; it is XORed later
        // in the method.
        state.s144 = state.s124 | state.s144;
        state.s78  = state.s42  & state.s78;
        state.s78  = state.s138 ^ state.s78;
        state.s27  = state.s42  & state.s27;
        state.s27  = state.s26  & ~state.s27;
        state.s165 = state.s42  & ~state.s165;
        state.s165 = state.s152 ^ state.s165;
        state.s165 = state.s26  & ~state.s165;
        state.s165 = state.s78  ^ state.s165;
        state.s165 = state.s124 | state.s165;
        state.s52  = state.s42  & ~state.s52;
        state.s52  = state.s137 ^ state.s52;
        state.s141 = state.s52  ^ state.s141;
        state.s165 = state.s141 ^ state.s165;
        // s7 absorbs the combined s165 term, and the following steps split s7 against s37 into
        // s165, s141, s52, s137 and s78. s81 is still s31 & s15 from the first group when it is
        // masked by ~s7.
        state.s7   = state.s165 ^ state.s7;
        state.s81  = state.s7   & ~state.s81;
        state.s165 = state.s7   & ~state.s37;
        state.s141 = state.s37  | state.s7;
        state.s52  = state.s141 & ~state.s37;
        state.s137 = state.s7   & state.s37;
        state.s78  = state.s37  & ~state.s7;
        state.s79  = state.s42  & state.s79;
        state.s79  = state.s106 ^ state.s79;
        state.s151 = state.s79  ^ state.s151;
        state.s151 = state.s124 | state.s151;
        state.s110 = state.s42  & ~state.s110;
        state.s110 = state.s116 ^ state.s110;
        state.s110 = state.s26  & state.s110;
        state.s110 = state.s13  ^ state.s110;
        state.s151 = state.s110 ^ state.s151;
        state.s47  = state.s151 ^ state.s47;
        // s85 becomes s47 & ~s85: lanes where the new s47 is 0 are cleared, and elsewhere s85's
        // earlier value is inverted.
        state.s85  = state.s47  & ~state.s85;
        state.s166 = state.s42  & state.s166;
        state.s166 = state.s35  ^ state.s166;
        state.s166 = state.s26  & state.s166;
        state.s166 = state.s109 ^ state.s166;
        state.s142 = state.s42  & ~state.s142;
        state.s142 = state.s118 ^ state.s142;
        state.s73  = state.s42  & ~state.s73;
        state.s73  = state.s69  ^ state.s73;
        state.s73  = state.s26  & ~state.s73;
        state.s73  = state.s142 ^ state.s73;
        state.s73  = state.s73  & ~state.s124;
        state.s73  = state.s166 ^ state.s73;
        // s161 absorbs the s73 chain; s73 is then reused for s161 | s134, the value the s117 group
        // later XORs with s147.
        state.s161 = state.s73  ^ state.s161;
        state.s73  = state.s161 | state.s134;
        state.s3   = state.s3   & ~state.s42;
        state.s3   = state.s138 ^ state.s3;
        state.s27  = state.s3   ^ state.s27;
        state.s144 = state.s27  ^ state.s144;
        state.s21  = state.s144 ^ state.s21;
        // s19 & ~s0 reads the masked s0 from above. The chain reaches s128 and then s38, after
        // which s128 and s19 are reused as scratch derived from the new s38.
        state.s19  = state.s19  & ~state.s0;
        state.s19  = state.s117 & ~state.s19;
        state.s19  = state.s131 ^ state.s19;
        state.s128 = state.s19  ^ state.s128;
        state.s38  = state.s128 ^ state.s38;
        // The large group that follows splits the new s38 against s30, s43, s54, s132, s164 and
        // others. Words such as s3, s142, s100 and s104 are overwritten several times as
        // intermediates, so the live value of each depends on the exact position of its reader.
        state.s128 = state.s38  & ~state.s66;
        state.s128 = state.s43  ^ state.s128;
        state.s19  = state.s128 & ~state.s54;
        state.s128 = state.s54  | state.s128;
        state.s131 = state.s157 ^ state.s38;
        state.s144 = state.s131 & ~state.s54;
        state.s111 = state.s131 ^ state.s111;
        state.s27  = state.s125 ^ state.s38;
        state.s27  = state.s27  & ~state.s54;
        state.s3   = state.s38  & state.s164;
        state.s3   = state.s43  ^ state.s3;
        // s88 | s38 followed by the XOR with s17 gives ~s17 in lanes where s38 is 1 and s88 ^ s17
        // elsewhere; for s38=1, s17=0 the lane becomes 1.
        state.s88  = state.s88  | state.s38;
        state.s88  = state.s17  ^ state.s88;
        state.s143 = state.s38  | state.s143;
        state.s143 = state.s104 ^ state.s143;
        state.s143 = state.s132 | state.s143;
        state.s104 = state.s57  ^ state.s38;
        state.s100 = state.s104 ^ state.s100;
        state.s104 = state.s38  & ~state.s164;
        state.s104 = state.s157 ^ state.s104;
        state.s90  = state.s90  | state.s38;
        state.s90  = state.s96  ^ state.s90;
        state.s17  = state.s68  | state.s38;
        state.s17  = state.s132 | state.s17;
        state.s138 = state.s38  & state.s43;
        state.s166 = state.s138 & ~state.s54;
        state.s142 = state.s38  & state.s30;
        state.s142 = state.s30  ^ state.s142;
        state.s144 = state.s142 ^ state.s144;
        state.s142 = state.s38  & ~state.s91;
        state.s142 = state.s43  ^ state.s142;
        state.s19  = state.s142 ^ state.s19;
        state.s19  = state.s76  | state.s19;
        state.s146 = state.s38  & state.s146;
        state.s146 = state.s126 ^ state.s146;
        state.s142 = state.s133 & ~state.s38;
        state.s142 = state.s92  ^ state.s142;
        state.s142 = state.s142 & ~state.s132;
        state.s142 = state.s113 ^ state.s142;
        state.s142 = state.s56  & ~state.s142;
        state.s142 = state.s100 ^ state.s142;
        // s112 absorbs the s142 chain before s142 is reused for s38 & s30; the chain value
        // survives only inside s112.
        state.s112 = state.s142 ^ state.s112;
        state.s142 = state.s38  & state.s30;
        state.s142 = state.s142 & ~state.s54;
        state.s100 = state.s38  & ~state.s30;
        state.s100 = state.s43  ^ state.s100;
        state.s100 = state.s100 & ~state.s54;
        state.s100 = state.s104 ^ state.s100;
        state.s100 = state.s100 & ~state.s76;
        state.s100 = state.s3   ^ state.s100;
        // ORing with s46 forces lanes where s46 is 1; the s27 and s91 results get the same OR, and
        // s57 gets the matching AND-NOT.
        state.s100 = state.s46  | state.s100;
        state.s3   = state.s38  & state.s126;
        state.s17  = state.s3   ^ state.s17;
        state.s17  = state.s56  & state.s17;
        state.s3   = state.s38  & ~state.s164;
        state.s3   = state.s139 ^ state.s3;
        state.s104 = state.s54  | state.s3;
        state.s142 = state.s3   ^ state.s142;
        state.s150 = state.s150 | state.s38;
        state.s150 = state.s87  ^ state.s150;
        state.s150 = state.s150 & ~state.s132;
        state.s150 = state.s88  ^ state.s150;
        state.s88  = state.s38  & state.s164;
        state.s88  = state.s139 ^ state.s88;
        state.s27  = state.s88  ^ state.s27;
        state.s27  = state.s76  | state.s27;
        state.s27  = state.s144 ^ state.s27;
        state.s27  = state.s27  | state.s46;
        state.s144 = state.s38  & state.s157;
        state.s144 = state.s139 ^ state.s144;
        state.s65  = state.s38  & state.s65;
        state.s65  = state.s70  ^ state.s65;
        state.s143 = state.s65  ^ state.s143;
        state.s65  = state.s38  & ~state.s139;
        state.s65  = state.s157 ^ state.s65;
        state.s148 = state.s65  ^ state.s148;
        state.s166 = state.s65  ^ state.s166;
        state.s166 = state.s166 & ~state.s76;
        state.s57  = state.s57  | state.s38;
        state.s57  = state.s70  ^ state.s57;
        state.s57  = state.s132 | state.s57;
        state.s57  = state.s90  ^ state.s57;
        state.s57  = state.s56  & state.s57;
        state.s57  = state.s143 ^ state.s57;
        state.s51  = state.s57  ^ state.s51;
        state.s57  = state.s38  & state.s30;
        state.s57  = state.s91  ^ state.s57;
        state.s91  = state.s54  & ~state.s57;
        state.s91  = state.s65  ^ state.s91;
        state.s91  = state.s91  & ~state.s76;
        state.s91  = state.s142 ^ state.s91;
        state.s91  = state.s46  | state.s91;
        state.s57  = state.s54  | state.s57;
        state.s57  = state.s138 ^ state.s57;
        state.s57  = state.s76  | state.s57;
        state.s57  = state.s148 ^ state.s57;
        state.s57  = state.s57  & ~state.s46;
        state.s148 = state.s38  & ~state.s66;
        state.s148 = state.s54  | state.s148;
        state.s148 = state.s144 ^ state.s148;
        state.s19  = state.s148 ^ state.s19;
        state.s100 = state.s19  ^ state.s100;
        // s9 absorbs s100, and s100 is rebuilt from the new s9 as s9 ^ s134. s148 and s138 both
        // start as s134 & ~s9; s148 is later read by the s142 chain, while s138 is later XORed
        // with s115.
        state.s9   = state.s100 ^ state.s9;
        state.s100 = state.s9   ^ state.s134;
        state.s19  = state.s100 & ~state.s63;
        state.s148 = state.s134 & ~state.s9;
        state.s144 = state.s148 & state.s63;
        state.s138 = state.s134 & ~state.s9;
        state.s142 = state.s134 & state.s9;
        // s9 ^ (s134 & s9) reduces to s9 & ~s134: with s9=1, s134=1 the lane is 1 ^ 1 = 0, and
        // with s9=1, s134=0 it is 1.
        state.s142 = state.s9   ^ state.s142;
        state.s19  = state.s142 ^ state.s19;
        state.s19  = state.s89  & ~state.s19;
        state.s133 = state.s38  & ~state.s133;
        state.s133 = state.s126 ^ state.s133;
        state.s133 = state.s132 | state.s133;
        state.s133 = state.s146 ^ state.s133;
        state.s133 = state.s56  & ~state.s133;
        state.s133 = state.s150 ^ state.s133;
        // s55 absorbs s133, and the following steps split the s31-based terms from the first group
        // on s55, then mask them with s47 and s89. s140 is still (s39 & s31) ^ s81 when it is
        // ANDed with s55.
        state.s55  = state.s133 ^ state.s55;
        state.s140 = state.s140 & state.s55;
        state.s140 = state.s153 ^ state.s140;
        state.s140 = state.s47  & ~state.s140;
        state.s179 = state.s55  | state.s179;
        state.s179 = state.s153 ^ state.s179;
        state.s85  = state.s179 ^ state.s85;
        state.s58  = state.s58  & ~state.s55;
        state.s58  = state.s147 ^ state.s58;
        state.s58  = state.s47  & state.s58;
        state.s179 = state.s180 & state.s55;
        state.s179 = state.s160 ^ state.s179;
        state.s140 = state.s179 ^ state.s140;
        state.s140 = state.s89  & ~state.s140;
        state.s140 = state.s85  ^ state.s140;
        state.s86  = state.s140 ^ state.s86;
        state.s140 = state.s55  & state.s147;
        state.s140 = state.s63  ^ state.s140;
        state.s187 = state.s55  & ~state.s187;
        state.s187 = state.s8   ^ state.s187;
        state.s187 = state.s47  & ~state.s187;
        state.s184 = state.s184 & state.s55;
        state.s184 = state.s182 ^ state.s184;
        state.s184 = state.s47  & ~state.s184;
        state.s184 = state.s140 ^ state.s184;
        state.s140 = state.s183 & state.s55;
        state.s140 = state.s185 ^ state.s140;
        state.s140 = state.s47  & state.s140;
        state.s185 = state.s55  | state.s63;
        state.s185 = state.s95  ^ state.s185;
        state.s182 = state.s55  & ~state.s95;
        state.s182 = state.s155 ^ state.s182;
        state.s182 = state.s47  & state.s182;
        state.s182 = state.s185 ^ state.s182;
        state.s186 = state.s186 & ~state.s55;
        state.s186 = state.s147 ^ state.s186;
        state.s180 = state.s55  & ~state.s180;
        state.s180 = state.s63  ^ state.s180;
        state.s187 = state.s180 ^ state.s187;
        state.s187 = state.s89  & ~state.s187;
        state.s187 = state.s182 ^ state.s187;
        // s56 is read here with its entry value; it is first reassigned only in the s117 group
        // further down.
        state.s187 = state.s187 ^ state.s56;
        state.s178 = state.s55  & ~state.s178;
        state.s178 = state.s95  ^ state.s178;
        state.s58  = state.s178 ^ state.s58;
        state.s18  = state.s18  & state.s55;
        state.s18  = state.s48  ^ state.s18;
        state.s140 = state.s18  ^ state.s140;
        state.s140 = state.s89  & ~state.s140;
        state.s140 = state.s184 ^ state.s140;
        state.s10  = state.s140 ^ state.s10;
        state.s183 = state.s183 & state.s55;
        state.s183 = state.s181 ^ state.s183;
        state.s183 = state.s47  & ~state.s183;
        state.s183 = state.s186 ^ state.s183;
        state.s183 = state.s89  & state.s183;
        state.s183 = state.s58  ^ state.s183;
        // s124 changes here, so every OR or AND-NOT with s124 below sees the new value, while the
        // earlier ones used the entry value.
        state.s124 = state.s183 ^ state.s124;
        state.s96  = state.s38  & ~state.s96;
        state.s96  = state.s68  ^ state.s96;
        state.s96  = state.s96  & ~state.s132;
        state.s68  = state.s38  & ~state.s30;
        state.s68  = state.s139 ^ state.s68;
        state.s68  = state.s68  & state.s54;
        state.s68  = state.s131 ^ state.s68;
        state.s131 = state.s38  & ~state.s164;
        state.s131 = state.s125 ^ state.s131;
        state.s104 = state.s131 ^ state.s104;
        state.s166 = state.s104 ^ state.s166;
        state.s57  = state.s166 ^ state.s57;
        // s129 changes here; the s0 mask near the top used its entry value, while the s129 & x
        // terms in the s117 group use this new one.
        state.s129 = state.s57  ^ state.s129;
        state.s125 = state.s38  & state.s125;
        state.s125 = state.s30  ^ state.s125;
        state.s125 = state.s54  | state.s125;
        state.s125 = state.s3   ^ state.s125;
        state.s125 = state.s125 & ~state.s76;
        state.s125 = state.s68  ^ state.s125;
        state.s91  = state.s125 ^ state.s91;
        state.s121 = state.s91  ^ state.s121;
        state.s91  = state.s121 | state.s33;
        state.s125 = state.s154 & ~state.s121;
        state.s66  = state.s38  & ~state.s66;
        state.s66  = state.s127 ^ state.s66;
        state.s128 = state.s66  ^ state.s128;
        state.s128 = state.s76  | state.s128;
        state.s128 = state.s111 ^ state.s128;
        state.s27  = state.s128 ^ state.s27;
        // s61 absorbs s27, and a burst of terms pairs s61 with s7, s37, s31, s15, s137 and s78 so
        // that the s29 group can select among them.
        state.s61  = state.s27  ^ state.s61;
        state.s27  = state.s61  & ~state.s7;
        state.s128 = state.s61  & state.s7;
        state.s128 = state.s37  ^ state.s128;
        state.s111 = state.s61  & state.s137;
        state.s66  = state.s61  & state.s7;
        state.s66  = state.s141 ^ state.s66;
        state.s127 = state.s31  & ~state.s61;
        state.s68  = state.s61  & ~state.s15;
        state.s3   = state.s61  & state.s78;
        state.s3   = state.s137 ^ state.s3;
        state.s57  = state.s61  & ~state.s7;
        state.s57  = state.s137 ^ state.s57;
        state.s166 = state.s61  & ~state.s37;
        state.s166 = state.s141 ^ state.s166;
        state.s104 = state.s52  ^ state.s61;
        state.s131 = state.s61  | state.s31;
        // (s61 | s31) & ~s31 reduces to s61 & ~s31. With s61=1, s31=0 the lane is 1; with s31=1 it
        // is 0 whatever s61 is.
        state.s139 = state.s131 & ~state.s31;
        state.s183 = state.s15  | state.s131;
        state.s58  = state.s131 & ~state.s15;
        state.s186 = state.s61  & state.s31;
        state.s181 = state.s31  & ~state.s186;
        state.s140 = state.s181 & ~state.s15;
        state.s184 = state.s15  | state.s181;
        state.s18  = state.s141 ^ state.s61;
        state.s48  = state.s61  & state.s7;
        state.s178 = state.s61  ^ state.s31;
        state.s95  = state.s61  & ~state.s137;
        state.s95  = state.s7   ^ state.s95;
        state.s52  = state.s61  & ~state.s52;
        state.s52  = state.s37  ^ state.s52;
        state.s182 = state.s61  & state.s78;
        state.s182 = state.s7   ^ state.s182;
        state.s180 = state.s61  & ~state.s31;
        state.s180 = state.s180 & ~state.s15;
        state.s147 = state.s61  & state.s165;
        state.s147 = state.s137 ^ state.s147;
        state.s185 = state.s61  & state.s7;
        state.s185 = state.s137 ^ state.s185;
        // s137 is reused as scratch only after its last reader as s7 & s37, the s185 step just
        // above.
        state.s137 = state.s38  & ~state.s30;
        state.s137 = state.s113 ^ state.s137;
        state.s96  = state.s137 ^ state.s96;
        state.s17  = state.s96  ^ state.s17;
        // s29 absorbs s17 and then acts as the selector of this group: x & ~s29 keeps a term only
        // in lanes where s29 is 0. s53 and s45 then mask the results before they reach s2, s159,
        // s4 and s22 by XOR.
        state.s29  = state.s17  ^ state.s29;
        state.s17  = state.s29  & ~state.s7;
        state.s17  = state.s128 ^ state.s17;
        state.s182 = state.s182 & ~state.s29;
        state.s182 = state.s18  ^ state.s182;
        state.s18  = state.s111 & ~state.s29;
        state.s18  = state.s37  ^ state.s18;
        state.s18  = state.s18  & ~state.s53;
        state.s147 = state.s147 & ~state.s29;
        state.s147 = state.s48  ^ state.s147;
        state.s141 = state.s141 | state.s29;
        state.s141 = state.s66  ^ state.s141;
        state.s141 = state.s141 & ~state.s53;
        state.s66  = state.s185 & ~state.s29;
        state.s66  = state.s78  ^ state.s66;
        state.s66  = state.s66  & ~state.s53;
        state.s78  = state.s165 & ~state.s29;
        state.s78  = state.s185 ^ state.s78;
        state.s78  = state.s78  & ~state.s53;
        state.s78  = state.s147 ^ state.s78;
        state.s78  = state.s45  & ~state.s78;
        state.s147 = state.s29  & ~state.s7;
        state.s147 = state.s165 ^ state.s147;
        state.s165 = state.s3   & ~state.s29;
        state.s165 = state.s52  ^ state.s165;
        state.s66  = state.s165 ^ state.s66;
        state.s66  = state.s45  & ~state.s66;
        state.s165 = state.s21  & ~state.s29;
        state.s52  = state.s29  | state.s104;
        state.s52  = state.s52  & ~state.s53;
        state.s166 = state.s166 | state.s29;
        state.s166 = state.s57  ^ state.s166;
        state.s166 = state.s53  | state.s166;
        state.s166 = state.s17  ^ state.s166;
        state.s78  = state.s166 ^ state.s78;
        state.s2   = state.s78  ^ state.s2;
        state.s78  = state.s29  & state.s27;
        state.s78  = state.s78  & ~state.s53;
        state.s78  = state.s147 ^ state.s78;
        state.s78  = state.s45  & ~state.s78;
        state.s147 = state.s95  & ~state.s29;
        state.s147 = state.s128 ^ state.s147;
        state.s52  = state.s147 ^ state.s52;
        state.s66  = state.s52  ^ state.s66;
        state.s159 = state.s66  ^ state.s159;
        state.s111 = state.s29  & ~state.s111;
        state.s111 = state.s95  ^ state.s111;
        state.s18  = state.s111 ^ state.s18;
        state.s104 = state.s29  & ~state.s104;
        state.s104 = state.s128 ^ state.s104;
        state.s141 = state.s104 ^ state.s141;
        state.s141 = state.s45  & ~state.s141;
        state.s141 = state.s18  ^ state.s141;
        state.s4   = state.s141 ^ state.s4;
        state.s27  = state.s29  & state.s27;
        state.s27  = state.s3   ^ state.s27;
        state.s27  = state.s53  | state.s27;
        state.s27  = state.s182 ^ state.s27;
        state.s78  = state.s27  ^ state.s78;
        state.s22  = state.s78  ^ state.s22;
        // From s187 and s22 the group forms their OR, XOR and AND-NOT pieces. s3 = (s187 & ~s22) |
        // s22 reduces to s187 | s22, and s18 = s22 & ~(s22 & ~s187) reduces to s22 & s187, the
        // same value as s104. With s187=1, s22=0: s27=1, s3=1, s18=0.
        state.s78  = state.s187 | state.s22;
        state.s27  = state.s187 ^ state.s22;
        state.s182 = state.s187 & ~state.s22;
        state.s3   = state.s182 | state.s22;
        state.s141 = state.s22  & ~state.s187;
        state.s18  = state.s22  & ~state.s141;
        state.s104 = state.s22  & state.s187;
        // This reads the masked s0 from near the top; s0 is reassigned later in this same group,
        // so this read must come first.
        state.s71  = state.s0   ^ state.s71;
        state.s114 = state.s71  ^ state.s114;
        state.s114 = state.s117 & ~state.s114;
        state.s114 = state.s94  ^ state.s114;
        state.s102 = state.s114 ^ state.s102;
        // s44 absorbs the chain, and the terms below combine s44 with s132 and s122. s56 is used
        // as an AND mask, and s36 and s108 as OR and AND-NOT masks.
        state.s44  = state.s102 ^ state.s44;
        state.s102 = state.s44  & ~state.s132;
        // s114 and s102 both become s44 & ~s132 & ~s122. s102 is consumed at once by the XOR with
        // s94, while s114 waits for the later XOR with s102 as s44 ^ s132.
        state.s114 = state.s102 & ~state.s122;
        state.s102 = state.s102 & ~state.s122;
        state.s94  = state.s132 | state.s44;
        // s94 ^ (s122 | s94) reduces to s122 & ~s94: with s122=1, s94=0 the lane is 1, and with
        // s94=1 it is 1 ^ 1 = 0.
        state.s71  = state.s122 | state.s94;
        state.s71  = state.s94  ^ state.s71;
        state.s82  = state.s71  ^ state.s82;
        state.s82  = state.s36  | state.s82;
        state.s71  = state.s94  & ~state.s132;
        state.s71  = state.s122 | state.s71;
        state.s102 = state.s94  ^ state.s102;
        state.s102 = state.s56  & ~state.s102;
        state.s102 = state.s132 ^ state.s102;
        state.s162 = state.s102 ^ state.s162;
        state.s162 = state.s108 | state.s162;
        state.s102 = state.s132 & ~state.s44;
        state.s99  = state.s102 ^ state.s99;
        state.s99  = state.s56  & state.s99;
        state.s82  = state.s99  ^ state.s82;
        state.s82  = state.s82  & ~state.s108;
        state.s99  = state.s102 & ~state.s122;
        state.s99  = state.s99  & ~state.s56;
        state.s99  = state.s36  | state.s99;
        state.s102 = state.s102 & ~state.s122;
        state.s102 = state.s94  ^ state.s102;
        state.s101 = state.s102 ^ state.s101;
        state.s101 = state.s36  | state.s101;
        state.s102 = state.s44  ^ state.s132;
        state.s0   = state.s122 | state.s102;
        state.s0   = state.s94  ^ state.s0;
        state.s128 = state.s56  & ~state.s0;
        state.s114 = state.s102 ^ state.s114;
        state.s114 = state.s56  | state.s114;
        state.s111 = state.s44  & state.s132;
        state.s72  = state.s111 ^ state.s72;
        state.s72  = state.s36  | state.s72;
        state.s95  = state.s111 & ~state.s122;
        state.s95  = state.s94  ^ state.s95;
        state.s95  = state.s36  | state.s95;
        state.s66  = state.s122 | state.s111;
        state.s66  = state.s111 ^ state.s66;
        state.s163 = state.s66  ^ state.s163;
        state.s163 = state.s36  | state.s163;
        state.s66  = state.s111 & state.s56;
        state.s52  = state.s122 | state.s111;
        state.s52  = state.s102 ^ state.s52;
        state.s66  = state.s52  ^ state.s66;
        state.s99  = state.s66  ^ state.s99;
        state.s66  = state.s132 & ~state.s111;
        state.s52  = state.s122 | state.s66;
        state.s52  = state.s56  & ~state.s52;
        state.s147 = state.s122 | state.s66;
        state.s147 = state.s94  ^ state.s147;
        state.s52  = state.s147 ^ state.s52;
        state.s95  = state.s52  ^ state.s95;
        state.s95  = state.s95  & ~state.s108;
        state.s71  = state.s66  ^ state.s71;
        state.s156 = state.s71  ^ state.s156;
        state.s72  = state.s156 ^ state.s72;
        state.s162 = state.s72  ^ state.s162;
        // s23 absorbs s162 and is paired with s61, s131, s186 and s178, which still hold s61 |
        // s31, s61 & s31 and s61 ^ s31 from the s61 burst. s139 is still s61 & ~s31 when s162 is
        // rebuilt from it.
        state.s23  = state.s162 ^ state.s23;
        state.s162 = state.s139 ^ state.s23;
        state.s72  = state.s15  | state.s162;
        state.s156 = state.s162 & state.s15;
        state.s156 = state.s162 ^ state.s156;
        state.s156 = state.s7   & ~state.s156;
        state.s162 = state.s23  & ~state.s186;
        state.s162 = state.s131 ^ state.s162;
        state.s68  = state.s162 ^ state.s68;
        state.s68  = state.s7   & ~state.s68;
        state.s66  = state.s23  & state.s178;
        state.s66  = state.s131 ^ state.s66;
        state.s66  = state.s15  | state.s66;
        state.s52  = state.s23  & ~state.s131;
        state.s52  = state.s127 ^ state.s52;
        state.s72  = state.s52  ^ state.s72;
        state.s72  = state.s7   & ~state.s72;
        state.s52  = state.s23  & state.s61;
        state.s66  = state.s52  ^ state.s66;
        state.s72  = state.s66  ^ state.s72;
        state.s72  = state.s39  & state.s72;
        state.s66  = state.s23  & ~state.s186;
        state.s66  = state.s127 ^ state.s66;
        state.s180 = state.s66  ^ state.s180;
        state.s68  = state.s180 ^ state.s68;
        state.s68  = state.s39  & state.s68;
        state.s180 = state.s23  & state.s61;
        state.s180 = state.s31  ^ state.s180;
        state.s140 = state.s180 ^ state.s140;
        state.s140 = state.s7   & state.s140;
        state.s180 = state.s23  & ~state.s131;
        state.s180 = state.s139 ^ state.s180;
        state.s140 = state.s180 ^ state.s140;
        state.s140 = state.s39  & ~state.s140;
        state.s178 = state.s23  & ~state.s178;
        state.s178 = state.s186 ^ state.s178;
        state.s58  = state.s178 ^ state.s58;
        state.s178 = state.s23  & state.s131;
        state.s178 = state.s181 ^ state.s178;
        state.s184 = state.s178 ^ state.s184;
        state.s184 = state.s7   & state.s184;
        state.s83  = state.s178 ^ state.s83;
        state.s81  = state.s83  ^ state.s81;
        state.s140 = state.s81  ^ state.s140;
        state.s140 = state.s140 ^ state.s122;
        // s61 ^ (s23 & s61) reduces to s61 & ~s23, which is then restricted to lanes where s15 is
        // 1 and cleared wherever s7 is 1.
        state.s81  = state.s23  & state.s61;
        state.s81  = state.s61  ^ state.s81;
        state.s81  = state.s81  & state.s15;
        state.s81  = state.s7   & ~state.s81;
        state.s81  = state.s58  ^ state.s81;
        state.s58  = state.s23  & ~state.s131;
        state.s58  = state.s131 ^ state.s58;
        state.s183 = state.s58  ^ state.s183;
        state.s183 = state.s7   & state.s183;
        state.s183 = state.s39  & ~state.s183;
        state.s183 = state.s81  ^ state.s183;
        state.s32  = state.s183 ^ state.s32;
        // s183, s81 and s58 each start as s32 & ~s159 and are combined differently later. s32 ^
        // (s159 | s32) reduces to s159 & ~s32: with s159=1, s32=1 the lane is 1 ^ 1 = 0, with
        // s159=1, s32=0 it is 1.
        state.s183 = state.s32  & ~state.s159;
        state.s81  = state.s32  & ~state.s159;
        state.s58  = state.s32  & ~state.s159;
        state.s131 = state.s159 | state.s32;
        state.s131 = state.s32  ^ state.s131;
        state.s83  = state.s159 | state.s32;
        state.s178 = state.s23  & ~state.s61;
        state.s178 = state.s139 ^ state.s178;
        state.s139 = state.s178 ^ state.s15;
        state.s184 = state.s139 ^ state.s184;
        state.s68  = state.s184 ^ state.s68;
        state.s50  = state.s68  ^ state.s50;
        // From s4 and the new s50 the group forms their OR, AND, XOR and both AND-NOTs. s186
        // reduces to s4 & s50, equal to s184, and s66 to s4 | s50, equal to s68. With s4=1, s50=0:
        // s68=1, s184=0, s139=1, s181=1, s186=0, s180=0, s66=1.
        state.s68  = state.s4   | state.s50;
        state.s184 = state.s50  & state.s4;
        state.s139 = state.s50  ^ state.s4;
        state.s181 = state.s4   & ~state.s50;
        state.s186 = state.s4   & ~state.s181;
        state.s180 = state.s50  & ~state.s4;
        state.s66  = state.s4   | state.s180;
        state.s178 = state.s15  | state.s178;
        state.s178 = state.s162 ^ state.s178;
        state.s156 = state.s178 ^ state.s156;
        state.s72  = state.s156 ^ state.s72;
        // s54 changes here; every AND-NOT and OR with s54 in the s38 group used its entry value.
        state.s54  = state.s72  ^ state.s54;
        state.s71  = state.s56  | state.s71;
        state.s71  = state.s0   ^ state.s71;
        state.s71  = state.s71  & ~state.s36;
        state.s111 = state.s56  | state.s111;
        state.s163 = state.s111 ^ state.s163;
        state.s163 = state.s108 | state.s163;
        state.s163 = state.s99  ^ state.s163;
        // s117 absorbs s163 and becomes the main selector of this group, split against s134, s11,
        // s161 and s41, with s129 gating several terms through s129 & x.
        state.s117 = state.s163 ^ state.s117;
        state.s163 = state.s117 & ~state.s134;
        state.s99  = state.s163 & ~state.s11;
        state.s99  = state.s117 ^ state.s99;
        state.s111 = state.s161 | state.s99;
        state.s111 = state.s117 ^ state.s111;
        state.s111 = state.s41  | state.s111;
        state.s56  = state.s163 & ~state.s161;
        state.s0   = state.s163 & ~state.s161;
        state.s158 = state.s117 & ~state.s158;
        state.s158 = state.s1   ^ state.s158;
        state.s1   = state.s129 & state.s158;
        state.s72  = state.s117 | state.s67;
        state.s72  = state.s72  & ~state.s129;
        state.s72  = state.s158 ^ state.s72;
        state.s158 = state.s134 & ~state.s117;
        state.s156 = state.s158 & ~state.s11;
        state.s178 = state.s156 & ~state.s161;
        state.s156 = state.s161 | state.s156;
        state.s130 = state.s117 | state.s130;
        state.s130 = state.s64  ^ state.s130;
        state.s1   = state.s130 ^ state.s1;
        state.s130 = state.s134 | state.s117;
        state.s162 = state.s11  | state.s130;
        // s130 is s134 | s117, so s130 ^ (s161 | s130) reduces to s161 & ~s130. With s161=1 and
        // s134=s117=0 the lane is 1; any 1 in s134 or s117 makes it 0.
        state.s127 = state.s161 | state.s130;
        state.s127 = state.s130 ^ state.s127;
        state.s52  = state.s130 & ~state.s11;
        state.s52  = state.s134 ^ state.s52;
        state.s0   = state.s52  ^ state.s0;
        state.s0   = state.s41  | state.s0;
        state.s52  = state.s130 & ~state.s11;
        state.s147 = state.s130 & ~state.s11;
        state.s94  = state.s130 & ~state.s117;
        state.s166 = state.s11  | state.s94;
        state.s166 = state.s163 ^ state.s166;
        state.s17  = state.s130 & ~state.s11;
        state.s17  = state.s161 | state.s17;
        state.s168 = state.s117 & state.s168;
        state.s168 = state.s129 & ~state.s168;
        state.s57  = state.s134 & state.s117;
        state.s185 = state.s57  & ~state.s11;
        state.s185 = state.s117 ^ state.s185;
        state.s48  = state.s161 | state.s185;
        state.s185 = state.s185 & state.s161;
        state.s185 = state.s117 ^ state.s185;
        state.s185 = state.s41  | state.s185;
        // s57 here is s134 & s117, so s117 & ~s57 reduces to s117 & ~s134.
        state.s96  = state.s117 & ~state.s57;
        state.s137 = state.s11  | state.s96;
        state.s137 = state.s130 ^ state.s137;
        state.s156 = state.s137 ^ state.s156;
        state.s111 = state.s156 ^ state.s111;
        state.s147 = state.s96  ^ state.s147;
        state.s73  = state.s147 ^ state.s73;
        state.s73  = state.s73  & ~state.s41;
        state.s73  = state.s127 ^ state.s73;
        state.s73  = state.s112 & ~state.s73;
        state.s178 = state.s57  ^ state.s178;
        state.s127 = state.s57  & ~state.s11;
        state.s127 = state.s158 ^ state.s127;
        state.s158 = state.s11  | state.s117;
        state.s158 = state.s130 ^ state.s158;
        state.s158 = state.s161 & ~state.s158;
        state.s158 = state.s117 ^ state.s158;
        state.s158 = state.s158 & ~state.s41;
        state.s6   = state.s6   & ~state.s117;
        state.s74  = state.s117 & state.s74;
        state.s74  = state.s98  ^ state.s74;
        state.s74  = state.s129 & state.s74;
        state.s74  = state.s176 ^ state.s74;
        state.s74  = state.s161 | state.s74;
        state.s74  = state.s1   ^ state.s74;
        // s42 is updated a second time. The early s42 group read its first updated value; the
        // steps below, including the closing s26 group, read this one.
        state.s42  = state.s74  ^ state.s42;
        state.s74  = state.s42  & ~state.s186;
        state.s74  = state.s50  ^ state.s74;
        state.s74  = state.s124 | state.s74;
        state.s1   = state.s42  & ~state.s180;
        state.s176 = state.s134 ^ state.s117;
        state.s98  = state.s176 & ~state.s11;
        state.s98  = state.s57  ^ state.s98;
        state.s48  = state.s98  ^ state.s48;
        state.s185 = state.s48  ^ state.s185;
        state.s162 = state.s176 ^ state.s162;
        state.s17  = state.s162 ^ state.s17;
        state.s0   = state.s17  ^ state.s0;
        state.s73  = state.s0   ^ state.s73;
        state.s14  = state.s73  ^ state.s14;
        // s187 ^ (s14 & s187) reduces to s187 & ~s14: with s14=1, s187=1 the lane is 1 ^ 1 = 0;
        // with s14=0 it keeps s187.
        state.s73  = state.s14  & state.s187;
        state.s73  = state.s187 ^ state.s73;
        state.s0   = state.s78  ^ state.s14;
        state.s17  = state.s14  & state.s187;
        state.s17  = state.s22  ^ state.s17;
        state.s162 = state.s14  & state.s141;
        state.s48  = state.s14  & ~state.s187;
        state.s48  = state.s187 ^ state.s48;
        state.s98  = state.s14  & state.s22;
        state.s98  = state.s141 ^ state.s98;
        state.s57  = state.s14  & state.s182;
        state.s57  = state.s3   ^ state.s57;
        state.s3   = state.s14  & state.s3;
        state.s3   = state.s104 ^ state.s3;
        state.s130 = state.s14  & ~state.s27;
        state.s130 = state.s141 ^ state.s130;
        state.s147 = state.s14  & ~state.s187;
        state.s147 = state.s22  ^ state.s147;
        state.s96  = state.s14  & ~state.s187;
        state.s96  = state.s182 ^ state.s96;
        state.s156 = state.s14  & state.s27;
        state.s156 = state.s27  ^ state.s156;
        state.s137 = state.s14  & ~state.s78;
        state.s137 = state.s104 ^ state.s137;
        state.s104 = state.s14  & state.s187;
        state.s104 = state.s182 ^ state.s104;
        state.s182 = state.s176 & ~state.s11;
        state.s182 = state.s163 ^ state.s182;
        state.s56  = state.s182 ^ state.s56;
        state.s56  = state.s56  & ~state.s41;
        state.s56  = state.s112 & ~state.s56;
        state.s182 = state.s161 | state.s176;
        state.s182 = state.s99  ^ state.s182;
        state.s182 = state.s182 & ~state.s41;
        state.s182 = state.s178 ^ state.s182;
        state.s182 = state.s112 & state.s182;
        state.s182 = state.s111 ^ state.s182;
        state.s105 = state.s182 ^ state.s105;
        state.s52  = state.s176 ^ state.s52;
        state.s52  = state.s161 | state.s52;
        state.s52  = state.s166 ^ state.s52;
        state.s158 = state.s52  ^ state.s158;
        state.s56  = state.s158 ^ state.s56;
        // s36 changes only after the s44 group has finished using it as an OR mask, so those masks
        // saw its entry value.
        state.s36  = state.s56  ^ state.s36;
        state.s172 = state.s172 & ~state.s117;
        state.s93  = state.s117 & state.s93;
        state.s93  = state.s129 & state.s93;
        state.s119 = state.s117 & ~state.s119;
        state.s119 = state.s177 ^ state.s119;
        state.s119 = state.s129 & state.s119;
        state.s119 = state.s6   ^ state.s119;
        state.s119 = state.s161 | state.s119;
        state.s173 = state.s117 & state.s173;
        state.s173 = state.s97  ^ state.s173;
        state.s173 = state.s129 & state.s173;
        state.s173 = state.s172 ^ state.s173;
        state.s173 = state.s161 | state.s173;
        state.s173 = state.s72  ^ state.s173;
        // s38 is updated a second time; the large group above read the value it got from s128.
        state.s38  = state.s173 ^ state.s38;
        state.s173 = state.s161 | state.s117;
        state.s173 = state.s127 ^ state.s173;
        state.s173 = state.s41  | state.s173;
        state.s174 = state.s117 & ~state.s174;
        state.s174 = state.s60  ^ state.s174;
        state.s60  = state.s11  | state.s117;
        state.s60  = state.s161 | state.s60;
        state.s60  = state.s94  ^ state.s60;
        state.s173 = state.s60  ^ state.s173;
        state.s173 = state.s112 & ~state.s173;
        state.s173 = state.s185 ^ state.s173;
        state.s76  = state.s173 ^ state.s76;
        // After s76 absorbs s173, s173 is rebuilt as s76 ^ (s159 | s32 | s76), which reduces to
        // (s159 | s32) & ~s76. With s76=0, s32=1, s159=0 the lane is 0 ^ 1 = 1; with s76=1 it is 1
        // ^ 1 = 0. s185 keeps the plain three-way OR.
        state.s173 = state.s32  | state.s76;
        state.s185 = state.s159 | state.s173;
        state.s173 = state.s159 | state.s173;
        state.s173 = state.s76  ^ state.s173;
        state.s60  = state.s76  ^ state.s32;
        state.s94  = state.s159 | state.s60;
        state.s127 = state.s60  & ~state.s159;
        state.s72  = state.s60  ^ state.s159;
        // s32 & ~(s32 & ~s76) reduces to s32 & s76, which is then ORed with s159 and XORed with
        // s172.
        state.s172 = state.s32  & ~state.s76;
        state.s97  = state.s32  & ~state.s172;
        state.s97  = state.s159 | state.s97;
        state.s97  = state.s172 ^ state.s97;
        state.s183 = state.s172 ^ state.s183;
        state.s127 = state.s172 ^ state.s127;
        state.s6   = state.s76  & state.s32;
        state.s6   = state.s6   ^ state.s159;
        state.s177 = state.s76  & ~state.s32;
        state.s56  = state.s32  | state.s177;
        state.s94  = state.s56  ^ state.s94;
        state.s56  = state.s56  & ~state.s159;
        state.s56  = state.s76  ^ state.s56;
        state.s158 = state.s159 | state.s177;
        state.s158 = state.s60  ^ state.s158;
        state.s60  = state.s177 & ~state.s159;
        state.s58  = state.s177 ^ state.s58;
        state.s171 = state.s117 & ~state.s171;
        state.s171 = state.s154 ^ state.s171;
        state.s171 = state.s129 & ~state.s171;
        state.s171 = state.s174 ^ state.s171;
        state.s119 = state.s171 ^ state.s119;
        // s24 changes here; the s145 ^ s24 at the top used its entry value. The mixes below are
        // masked by s86, as last updated in the s55 group.
        state.s24  = state.s119 ^ state.s24;
        state.s173 = state.s173 & ~state.s24;
        state.s173 = state.s72  ^ state.s173;
        state.s119 = state.s131 & state.s24;
        state.s119 = state.s83  ^ state.s119;
        state.s119 = state.s86  & ~state.s119;
        state.s56  = state.s24  | state.s56;
        state.s81  = state.s24  & ~state.s81;
        state.s81  = state.s94  ^ state.s81;
        state.s131 = state.s131 & state.s24;
        state.s131 = state.s185 ^ state.s131;
        state.s119 = state.s131 ^ state.s119;
        state.s131 = state.s172 & ~state.s24;
        state.s131 = state.s172 ^ state.s131;
        state.s131 = state.s86  & ~state.s131;
        state.s131 = state.s81  ^ state.s131;
        state.s158 = state.s24  & ~state.s158;
        state.s158 = state.s72  ^ state.s158;
        state.s83  = state.s24  & ~state.s83;
        state.s83  = state.s127 ^ state.s83;
        state.s83  = state.s86  & ~state.s83;
        state.s83  = state.s56  ^ state.s83;
        state.s172 = state.s24  & ~state.s172;
        state.s172 = state.s76  ^ state.s172;
        state.s172 = state.s86  & ~state.s172;
        state.s172 = state.s173 ^ state.s172;
        state.s97  = state.s97  ^ state.s24;
        state.s173 = state.s24  & ~state.s6;
        state.s173 = state.s76  ^ state.s173;
        state.s173 = state.s173 & state.s86;
        state.s173 = state.s97  ^ state.s173;
        state.s6   = state.s24  | state.s6;
        state.s6   = state.s72  ^ state.s6;
        state.s6   = state.s86  & ~state.s6;
        state.s72  = state.s32  | state.s24;
        state.s58  = state.s58  & state.s24;
        state.s58  = state.s183 ^ state.s58;
        state.s58  = state.s86  & ~state.s58;
        state.s58  = state.s158 ^ state.s58;
        state.s158 = state.s24  & ~state.s32;
        state.s60  = state.s60  & state.s24;
        state.s60  = state.s32  ^ state.s60;
        state.s6   = state.s60  ^ state.s6;
        state.s60  = state.s24  & ~state.s32;
        state.s175 = state.s117 & state.s175;
        state.s175 = state.s136 ^ state.s175;
        state.s93  = state.s175 ^ state.s93;
        state.s93  = state.s93  & ~state.s161;
        state.s64  = state.s117 & ~state.s64;
        state.s64  = state.s167 ^ state.s64;
        state.s168 = state.s64  ^ state.s168;
        state.s93  = state.s168 ^ state.s93;
        // s44 still holds the chain value from the s44 group here; it is reused as scratch only
        // further down.
        state.s93  = state.s93  ^ state.s44;
        state.s122 = state.s44  & ~state.s122;
        state.s122 = state.s102 ^ state.s122;
        state.s114 = state.s122 ^ state.s114;
        state.s71  = state.s114 ^ state.s71;
        state.s95  = state.s71  ^ state.s95;
        state.s115 = state.s95  ^ state.s115;
        state.s95  = state.s9   & ~state.s115;
        state.s71  = state.s134 & state.s95;
        state.s114 = state.s115 & state.s9;
        state.s102 = state.s134 & state.s114;
        state.s102 = state.s95  ^ state.s102;
        state.s102 = state.s63  | state.s102;
        state.s95  = state.s9   | state.s115;
        state.s95  = state.s134 & ~state.s95;
        state.s95  = state.s95  & state.s63;
        state.s95  = state.s100 ^ state.s95;
        state.s100 = state.s115 & ~state.s9;
        state.s44  = state.s134 & state.s100;
        state.s44  = state.s100 ^ state.s44;
        state.s44  = state.s44  & state.s63;
        state.s71  = state.s100 ^ state.s71;
        state.s168 = state.s63  | state.s71;
        state.s71  = state.s71  & state.s63;
        // s9 | (s115 & ~s9) reduces to s9 | s115, and s114 is s115 & s9, so s64 becomes (s115 &
        // s9) ^ (s134 & (s9 | s115)).
        state.s100 = state.s9   | state.s100;
        state.s64  = state.s134 & state.s100;
        state.s64  = state.s114 ^ state.s64;
        state.s71  = state.s64  ^ state.s71;
        state.s100 = state.s100 ^ state.s134;
        state.s100 = state.s63  & state.s100;
        state.s100 = state.s142 ^ state.s100;
        state.s100 = state.s89  & ~state.s100;
        state.s142 = state.s115 & ~state.s63;
        state.s142 = state.s148 ^ state.s142;
        state.s142 = state.s89  & ~state.s142;
        state.s142 = state.s71  ^ state.s142;
        state.s142 = state.s142 & ~state.s112;
        state.s71  = state.s115 ^ state.s9;
        state.s144 = state.s71  ^ state.s144;
        state.s144 = state.s89  & state.s144;
        state.s144 = state.s95  ^ state.s144;
        state.s95  = state.s134 & ~state.s71;
        state.s95  = state.s9   ^ state.s95;
        state.s148 = state.s63  | state.s95;
        state.s95  = state.s63  | state.s95;
        state.s64  = state.s134 & ~state.s71;
        state.s64  = state.s115 ^ state.s64;
        state.s95  = state.s64  ^ state.s95;
        state.s95  = state.s89  & ~state.s95;
        state.s95  = state.s168 ^ state.s95;
        state.s95  = state.s95  & ~state.s112;
        state.s168 = state.s134 & ~state.s71;
        state.s168 = state.s63  | state.s168;
        state.s114 = state.s134 & ~state.s115;
        state.s114 = state.s71  ^ state.s114;
        state.s114 = state.s114 ^ state.s63;
        state.s138 = state.s115 ^ state.s138;
        state.s102 = state.s138 ^ state.s102;
        state.s19  = state.s102 ^ state.s19;
        state.s95  = state.s19  ^ state.s95;
        state.s30  = state.s95  ^ state.s30;
        // s17 still holds (s14 & s187) ^ s22 from the s14 group and is cleared wherever the new
        // s30 is 1.
        state.s17  = state.s17  & ~state.s30;
        state.s95  = state.s89  & state.s138;
        state.s95  = state.s114 ^ state.s95;
        state.s142 = state.s95  ^ state.s142;
        state.s40  = state.s142 ^ state.s40;
        state.s142 = state.s40  ^ state.s24;
        state.s95  = state.s32  | state.s40;
        state.s95  = state.s142 ^ state.s95;
        state.s114 = state.s40  & ~state.s24;
        state.s19  = state.s114 & ~state.s32;
        state.s102 = state.s114 & ~state.s32;
        state.s167 = state.s24  | state.s114;
        state.s175 = state.s167 & ~state.s32;
        state.s136 = state.s167 & ~state.s32;
        state.s136 = state.s24  ^ state.s136;
        state.s60  = state.s114 ^ state.s60;
        state.s183 = state.s114 & ~state.s32;
        state.s183 = state.s24  ^ state.s183;
        state.s97  = state.s40  | state.s24;
        state.s72  = state.s97  ^ state.s72;
        state.s97  = state.s40  & ~state.s32;
        state.s56  = state.s24  & ~state.s40;
        state.s102 = state.s56  ^ state.s102;
        state.s127 = state.s24  & ~state.s56;
        state.s175 = state.s127 ^ state.s175;
        state.s81  = state.s32  | state.s127;
        state.s81  = state.s56  ^ state.s81;
        state.s185 = state.s56  & ~state.s32;
        state.s185 = state.s167 ^ state.s185;
        state.s167 = state.s56  ^ state.s32;
        // s40 ^ (s40 & ~s32) reduces to s40 & s32, while s97 just above keeps s40 & ~s32. Likewise
        // s127 = s24 & ~(s24 & ~s40) reduces to s24 & s40.
        state.s94  = state.s40  & ~state.s32;
        state.s94  = state.s40  ^ state.s94;
        state.s171 = state.s40  & state.s24;
        state.s171 = state.s171 & ~state.s32;
        state.s171 = state.s127 ^ state.s171;
        state.s148 = state.s138 ^ state.s148;
        state.s148 = state.s89  & state.s148;
        state.s168 = state.s138 ^ state.s168;
        state.s148 = state.s168 ^ state.s148;
        state.s148 = state.s148 | state.s112;
        state.s148 = state.s144 ^ state.s148;
        state.s12  = state.s148 ^ state.s12;
        state.s148 = state.s134 & state.s115;
        state.s148 = state.s71  ^ state.s148;
        state.s71  = state.s63  & state.s148;
        state.s71  = state.s138 ^ state.s71;
        state.s100 = state.s71  ^ state.s100;
        state.s148 = state.s63  & ~state.s148;
        state.s148 = state.s64  ^ state.s148;
        state.s148 = state.s89  & state.s148;
        state.s148 = state.s44  ^ state.s148;
        state.s148 = state.s112 | state.s148;
        state.s148 = state.s100 ^ state.s148;
        // s26 changes only here, so the s42 group near the top used its entry value. The closing
        // steps pair the new s26 with s4, s42, s50 and the pieces s180, s181, s186 and s139.
        state.s26  = state.s148 ^ state.s26;
        state.s148 = state.s26  & state.s4;
        // s4 ^ (s26 & s4) reduces to s4 & ~s26, so s148 keeps s42 only in lanes where s4 is 0 or
        // s26 is 1. With s4=1, s26=0 the lane is 0.
        state.s148 = state.s4   ^ state.s148;
        state.s148 = state.s42  & ~state.s148;
        state.s100 = state.s26  & state.s180;
        state.s100 = state.s4   ^ state.s100;
        state.s44  = state.s42  & ~state.s100;
        state.s100 = state.s42  & ~state.s100;
        state.s64  = state.s4   ^ state.s26;
        state.s64  = state.s42  & ~state.s64;
        state.s71  = state.s26  & state.s139;
        state.s71  = state.s139 ^ state.s71;
        state.s138 = state.s42  & ~state.s26;
        state.s144 = state.s26  & state.s4;
        state.s144 = state.s186 ^ state.s144;
        state.s144 = state.s42  & ~state.s144;
        state.s168 = state.s26  & ~state.s180;
        state.s168 = state.s181 ^ state.s168;
        state.s138 = state.s168 ^ state.s138;
        state.s148 = state.s168 ^ state.s148;
        state.s148 = state.s148 & ~state.s124;
        state.s168 = state.s26  & ~state.s4;
        state.s168 = state.s181 ^ state.s168;
        state.s168 = state.s42  & state.s168;
        state.s127 = state.s26  & state.s181;
        state.s127 = state.s181 ^ state.s127;
        state.s174 = state.s26  & ~state.s181;
        state.s174 = state.s50  ^ state.s174;
        state.s64  = state.s174 ^ state.s64;
        state.s64  = state.s64  & ~state.s124;
        state.s68  = state.s26  & ~state.s68;
        state.s68  = state.s68  & ~state.s42;
        state.s68  = state.s124 | state.s68;
        state.s68  = state.s138 ^ state.s68;
        state.s138 = state.s26  & state.s50;
        state.s138 = state.s186 ^ state.s138;
        state.s138 = state.s42  & ~state.s138;
        state.s174 = state.s26  & state.s4;
        state.s174 = state.s42  & ~state.s174;
        state.s174 = state.s71  ^ state.s174;
        state.s174 = state.s174 & ~state.s124;
        state.s177 = state.s26  & ~state.s181;
        state.s177 = state.s4   ^ state.s177;
        // The last two steps fold s177 into s1, where s1 is still s42 & ~s180, and then fold s1
        // into s74, which still holds s124 | ((s42 & ~s186) ^ s50) from the s117 group.
        state.s1   = state.s177 ^ state.s1;
        state.s74  = state.s1   ^ state.s74;
    }
}
