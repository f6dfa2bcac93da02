/*
 * Supplies lookup data and no behaviour: int constants with small values that serve as positions,
 * and int arrays of large id values. Every field is public, static and final and is set by its own
 * initializer when the class is initialized, and no code in the class changes them. No method
 * pairs a position with an array, so the reading code makes each pairing, and a position p is in
 * range only for an array whose length is greater than p. Equal values recur across constants, and
 * the same id recurs across arrays at different positions, so a position means something only
 * against the array it was counted in.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, and the indices of single attributes within those arrays.
 */
public final class ResourceIds {

    /**
     * Each of these int fields is static, final and initialized with a literal, which makes it a
     * constant variable in Java. Classes that use it take in its value when they are compiled, so
     * a changed value reaches them only after they are compiled again. Reading one of these
     * constants also does not start initialization of this class, which reading any of the arrays
     * below does.
     */
    public static final int idxA0 = 9;
    /**
     * The constants ending in 2 climb by one per letter from idxA2 = 0 to idxQ2 = 16. idxU2 to
     * idxW2 start again at 0, and idxY2 and idxZ2 hold 1 and 2, the same values as idxV2 and
     * idxW2, so the number alone does not show which constant it came from.
     */
    public static final int idxA2 = 0;
    public static final int idxA4 = 6;
    /**
     * idxA5 and idxB5 hold 24 and 25, while the next constant ending in 5, idxD5, restarts at 0. A
     * read at position 25 needs an array of at least 26 entries; on a shorter one it throws
     * ArrayIndexOutOfBoundsException instead of returning a value.
     */
    public static final int idxA5 = 24;
    /**
     * The capital-letter constants ending in 6 continue the lower-case run that ends at idxLowZ6 =
     * 32. They go up by one per letter from idxA6 = 33 to idxX6 = 56, jump to idxY6 = 59 and idxZ6
     * = 60, and then carry on as idxLowA7 = 61 to idxLowF7 = 66. Positions 57 and 58 have no
     * constant in that run. A new constant for either must carry the entry's true position in its
     * array, because a wrong value silently reads a neighbouring entry.
     */
    public static final int idxA6 = 33;
    /**
     * The capital-letter constants ending in 0 go up by one per letter from idxA0 = 9 through
     * idxZ0 = 34, and continue as idxLowA1 = 35, idxLowB1 = 36 and idxLowC1 = 37. idxLowD1 is 39,
     * so 38 has no constant in that sequence.
     */
    public static final int idxB0 = 10;
    public static final int idxB2 = 1;
    /**
     * The constants ending in 3 form short runs that each restart at 0: idxB3 and idxC3 hold 0 and
     * 1, idxE3 to idxG3 hold 0 to 2, idxI3 to idxK3 hold 0 to 2, and idxN3 to idxR3 hold 0 to 4.
     */
    public static final int idxB3 = 0;
    public static final int idxB4 = 7;
    public static final int idxB5 = 25;
    public static final int idxB6 = 34;
    public static final int idxC0 = 11;
    public static final int idxC2 = 2;
    public static final int idxC3 = 1;
    /**
     * The constants ending in 4 form three runs: idxA4 to idxD4 hold 6 to 9, idxI4 to idxP4 hold 0
     * to 7, and idxY4 and idxZ4 hold 0 and 1.
     */
    public static final int idxC4 = 8;
    public static final int idxC6 = 35;
    public static final int idxD0 = 12;
    public static final int idxD2 = 3;
    public static final int idxD4 = 9;
    /**
     * idxD5 to idxN5 climb by one from 0 to 10. After them come idxO5 = 12 and idxP5 = 14, which
     * skip 11 and 13. idxR5 and idxT5 are both 0, and idxU5 to idxZ5 then hold 1 to 6.
     */
    public static final int idxD5 = 0;
    public static final int idxD6 = 36;
    /**
     * The plain single-letter constants idxE to idxP number 0 to 11 and idxU to idxZ number 0 to
     * 5. Their lower-case counterparts run idxLowL to idxLowS as 0 to 7 and idxLowV to idxLowX as
     * 0 to 2.
     */
    public static final int idxE = 0;
    public static final int idxE0 = 13;
    public static final int idxE2 = 4;
    public static final int idxE3 = 0;
    public static final int idxE5 = 1;
    public static final int idxE6 = 37;
    public static final int idxF = 1;
    public static final int idxF0 = 14;
    public static final int idxF2 = 5;
    public static final int idxF3 = 1;
    public static final int idxF5 = 2;
    public static final int idxF6 = 38;
    public static final int idxG = 2;
    public static final int idxG0 = 15;
    public static final int idxG2 = 6;
    public static final int idxG3 = 2;
    public static final int idxG5 = 3;
    public static final int idxG6 = 39;
    public static final int idxH = 3;
    public static final int idxH0 = 16;
    public static final int idxH2 = 7;
    public static final int idxH5 = 4;
    public static final int idxH6 = 40;
    public static final int idxI = 4;
    public static final int idxI0 = 17;
    public static final int idxI2 = 8;
    public static final int idxI3 = 0;
    public static final int idxI4 = 0;
    public static final int idxI5 = 5;
    public static final int idxI6 = 41;
    public static final int idxJ = 5;
    public static final int idxJ0 = 18;
    public static final int idxJ2 = 9;
    public static final int idxJ3 = 1;
    public static final int idxJ4 = 1;
    public static final int idxJ5 = 6;
    public static final int idxJ6 = 42;
    public static final int idxK = 6;
    public static final int idxK0 = 19;
    public static final int idxK2 = 10;
    public static final int idxK3 = 2;
    public static final int idxK4 = 2;
    public static final int idxK5 = 7;
    public static final int idxK6 = 43;
    public static final int idxL = 7;
    public static final int idxL0 = 20;
    /**
     * The constants ending in 1 are short runs from 0: idxL1 and idxM1 are 0 and 1, idxP1 is 0,
     * idxR1 and idxS1 are 0 and 1, and idxW1 to idxY1 are 0 to 2.
     */
    public static final int idxL1 = 0;
    public static final int idxL2 = 11;
    public static final int idxL4 = 3;
    public static final int idxL5 = 8;
    public static final int idxL6 = 44;
    public static final int idxM = 8;
    public static final int idxM0 = 21;
    public static final int idxM1 = 1;
    public static final int idxM2 = 12;
    public static final int idxM4 = 4;
    public static final int idxM5 = 9;
    public static final int idxM6 = 45;
    public static final int idxN = 9;
    public static final int idxN0 = 22;
    public static final int idxN2 = 13;
    public static final int idxN3 = 0;
    public static final int idxN4 = 5;
    public static final int idxN5 = 10;
    public static final int idxN6 = 46;
    public static final int idxO = 10;
    public static final int idxO0 = 23;
    public static final int idxO2 = 14;
    public static final int idxO3 = 1;
    public static final int idxO4 = 6;
    /**
     * With idxO5 = 12 and idxP5 = 14, a read at idxP5 needs an array of at least 15 entries. For
     * example, idsLowF2 with 19 entries would return its fifteenth value, while idsLowE2 with 7
     * would throw.
     */
    public static final int idxO5 = 12;
    public static final int idxO6 = 47;
    public static final int idxP = 11;
    public static final int idxP0 = 24;
    public static final int idxP1 = 0;
    public static final int idxP2 = 15;
    public static final int idxP3 = 2;
    public static final int idxP4 = 7;
    public static final int idxP5 = 14;
    public static final int idxP6 = 48;
    public static final int idxQ0 = 25;
    public static final int idxQ2 = 16;
    public static final int idxQ3 = 3;
    public static final int idxQ6 = 49;
    public static final int idxR0 = 26;
    public static final int idxR1 = 0;
    /**
     * idxR2 = 19 follows idxQ2 = 16, so this run has no constant for 17 or 18. Because each value
     * is an absolute position, that gap moves nothing: idxS2 = 20 still reads the twenty-first
     * entry.
     */
    public static final int idxR2 = 19;
    public static final int idxR3 = 4;
    public static final int idxR5 = 0;
    public static final int idxR6 = 50;
    public static final int idxS0 = 27;
    public static final int idxS1 = 1;
    public static final int idxS2 = 20;
    public static final int idxS6 = 51;
    public static final int idxT0 = 28;
    public static final int idxT5 = 0;
    public static final int idxT6 = 52;
    public static final int idxU = 0;
    public static final int idxU0 = 29;
    public static final int idxU2 = 0;
    public static final int idxU5 = 1;
    public static final int idxU6 = 53;
    public static final int idxV = 1;
    public static final int idxV0 = 30;
    public static final int idxV2 = 1;
    public static final int idxV5 = 2;
    public static final int idxV6 = 54;
    public static final int idxW = 2;
    public static final int idxW0 = 31;
    public static final int idxW1 = 0;
    public static final int idxW2 = 2;
    public static final int idxW5 = 3;
    public static final int idxW6 = 55;
    public static final int idxX = 3;
    public static final int idxX0 = 32;
    public static final int idxX1 = 1;
    public static final int idxX5 = 4;
    public static final int idxX6 = 56;
    public static final int idxY = 4;
    public static final int idxY0 = 33;
    public static final int idxY1 = 2;
    public static final int idxY2 = 1;
    public static final int idxY4 = 0;
    public static final int idxY5 = 5;
    /**
     * idxY6 = 59 is in range only for arrays of 60 or more entries. Among the arrays here, those
     * are idsC (127), idsA1 (124), idsB1 (115), idsD1 (122), idsLowK2 (76) and idsS5 (67).
     */
    public static final int idxY6 = 59;
    public static final int idxZ = 5;
    public static final int idxZ0 = 34;
    public static final int idxZ2 = 2;
    public static final int idxZ4 = 1;
    public static final int idxZ5 = 6;
    public static final int idxZ6 = 60;
    /**
     * The lower-case constants ending in 0 go up by one from idxLowA0 = 6 to idxLowO0 = 20. A
     * separate run follows: idxLowS0 = 0, idxLowT0 = 1, then idxLowU0 = 3 to idxLowZ0 = 8, which
     * leaves 2 without a constant.
     */
    public static final int idxLowA0 = 6;
    public static final int idxLowA1 = 35;
    /**
     * The lower-case constants ending in 3 run idxLowA3 = 3, idxLowB3 = 4, then idxLowC3 = 6 to
     * idxLowF3 = 9, skipping 5. Later runs restart at 0: idxLowH3 to idxLowQ3 hold 0 to 9,
     * idxLowT3 to idxLowV3 hold 0 to 2, and idxLowY3 and idxLowZ3 hold 0 and 1.
     */
    public static final int idxLowA3 = 3;
    public static final int idxLowA5 = 2;
    /**
     * The lower-case constants ending in 6 climb without a gap from idxLowA6 = 7 to idxLowZ6 = 32,
     * and the capital-letter 6 run picks up at 33. Together they give one stretch of positions
     * from 7 to 56.
     */
    public static final int idxLowA6 = 7;
    public static final int idxLowA7 = 61;
    public static final int idxLowB0 = 7;
    public static final int idxLowB1 = 36;
    public static final int idxLowB3 = 4;
    public static final int idxLowB6 = 8;
    public static final int idxLowB7 = 62;
    public static final int idxLowC0 = 8;
    public static final int idxLowC1 = 37;
    public static final int idxLowC3 = 6;
    /**
     * idxLowA5 is 2, but idxLowC5 restarts at 0 and the run climbs by one per letter with no gaps
     * through idxLowZ5 = 23. That covers 24 consecutive positions, so a read at idxLowZ5 needs an
     * array of at least 24 entries.
     */
    public static final int idxLowC5 = 0;
    public static final int idxLowC6 = 9;
    public static final int idxLowC7 = 63;
    public static final int idxLowD0 = 9;
    /**
     * idxLowD1 = 39 is where the 0-and-1 sequence skips 38; idxLowE1 and idxLowF1 then hold 40 and
     * 41.
     */
    public static final int idxLowD1 = 39;
    public static final int idxLowD3 = 7;
    public static final int idxLowD5 = 1;
    public static final int idxLowD6 = 10;
    public static final int idxLowD7 = 64;
    public static final int idxLowE0 = 10;
    public static final int idxLowE1 = 40;
    public static final int idxLowE3 = 8;
    public static final int idxLowE5 = 2;
    public static final int idxLowE6 = 11;
    public static final int idxLowE7 = 65;
    public static final int idxLowF0 = 11;
    public static final int idxLowF1 = 41;
    public static final int idxLowF3 = 9;
    public static final int idxLowF5 = 3;
    public static final int idxLowF6 = 12;
    public static final int idxLowF7 = 66;
    public static final int idxLowG0 = 12;
    public static final int idxLowG5 = 4;
    public static final int idxLowG6 = 13;
    public static final int idxLowH0 = 13;
    /**
     * The lower-case constants ending in 1 begin a new run: idxLowH1 to idxLowN1 hold 0 to 6.
     * idxLowQ1 and idxLowR1 are 0 and 1, and idxLowT1 to idxLowV1 are 0 to 2.
     */
    public static final int idxLowH1 = 0;
    public static final int idxLowH3 = 0;
    public static final int idxLowH5 = 5;
    public static final int idxLowH6 = 14;
    /**
     * Unlike idxLowA7 to idxLowF7, which hold 61 to 66, idxLowH7 to idxLowJ7 restart at 0, 1 and
     * 2. Constants with the same suffix therefore do not all belong to one numeric sequence.
     */
    public static final int idxLowH7 = 0;
    public static final int idxLowI0 = 14;
    public static final int idxLowI1 = 1;
    public static final int idxLowI3 = 1;
    public static final int idxLowI5 = 6;
    public static final int idxLowI6 = 15;
    public static final int idxLowI7 = 1;
    public static final int idxLowJ0 = 15;
    public static final int idxLowJ1 = 2;
    public static final int idxLowJ3 = 2;
    public static final int idxLowJ5 = 7;
    public static final int idxLowJ6 = 16;
    public static final int idxLowJ7 = 2;
    public static final int idxLowK0 = 16;
    public static final int idxLowK1 = 3;
    public static final int idxLowK3 = 3;
    public static final int idxLowK5 = 8;
    public static final int idxLowK6 = 17;
    public static final int idxLowL = 0;
    public static final int idxLowL0 = 17;
    public static final int idxLowL1 = 4;
    public static final int idxLowL3 = 4;
    public static final int idxLowL4 = 0;
    public static final int idxLowL5 = 9;
    public static final int idxLowL6 = 18;
    public static final int idxLowM = 1;
    public static final int idxLowM0 = 18;
    public static final int idxLowM1 = 5;
    public static final int idxLowM3 = 5;
    public static final int idxLowM5 = 10;
    public static final int idxLowM6 = 19;
    public static final int idxLowN = 2;
    public static final int idxLowN0 = 19;
    public static final int idxLowN1 = 6;
    public static final int idxLowN3 = 6;
    public static final int idxLowN5 = 11;
    public static final int idxLowN6 = 20;
    public static final int idxLowO = 3;
    public static final int idxLowO0 = 20;
    public static final int idxLowO3 = 7;
    public static final int idxLowO5 = 12;
    public static final int idxLowO6 = 21;
    public static final int idxLowP = 4;
    public static final int idxLowP3 = 8;
    public static final int idxLowP5 = 13;
    public static final int idxLowP6 = 22;
    public static final int idxLowQ = 5;
    public static final int idxLowQ1 = 0;
    /**
     * The lower-case constants ending in 2 run idxLowQ2 to idxLowT2 as 0 to 3 and idxLowW2 to
     * idxLowY2 as 0 to 2.
     */
    public static final int idxLowQ2 = 0;
    public static final int idxLowQ3 = 9;
    public static final int idxLowQ5 = 14;
    public static final int idxLowQ6 = 23;
    public static final int idxLowR = 6;
    public static final int idxLowR1 = 1;
    public static final int idxLowR2 = 1;
    /**
     * The lower-case constants ending in 4 are idxLowL4 = 0, idxLowR4 = 0, and then idxLowU4 to
     * idxLowZ4 as 0 to 5.
     */
    public static final int idxLowR4 = 0;
    public static final int idxLowR5 = 15;
    public static final int idxLowR6 = 24;
    public static final int idxLowS = 7;
    public static final int idxLowS0 = 0;
    public static final int idxLowS2 = 2;
    public static final int idxLowS5 = 16;
    public static final int idxLowS6 = 25;
    public static final int idxLowT0 = 1;
    public static final int idxLowT1 = 0;
    public static final int idxLowT2 = 3;
    public static final int idxLowT3 = 0;
    public static final int idxLowT5 = 17;
    public static final int idxLowT6 = 26;
    public static final int idxLowU0 = 3;
    public static final int idxLowU1 = 1;
    public static final int idxLowU3 = 1;
    public static final int idxLowU4 = 0;
    public static final int idxLowU5 = 18;
    public static final int idxLowU6 = 27;
    public static final int idxLowV = 0;
    public static final int idxLowV0 = 4;
    public static final int idxLowV1 = 2;
    public static final int idxLowV3 = 2;
    public static final int idxLowV4 = 1;
    public static final int idxLowV5 = 19;
    public static final int idxLowV6 = 28;
    public static final int idxLowW = 1;
    public static final int idxLowW0 = 5;
    public static final int idxLowW2 = 0;
    public static final int idxLowW4 = 2;
    public static final int idxLowW5 = 20;
    public static final int idxLowW6 = 29;
    public static final int idxLowX = 2;
    public static final int idxLowX0 = 6;
    public static final int idxLowX2 = 1;
    public static final int idxLowX4 = 3;
    public static final int idxLowX5 = 21;
    public static final int idxLowX6 = 30;
    public static final int idxLowY0 = 7;
    public static final int idxLowY2 = 2;
    public static final int idxLowY3 = 0;
    public static final int idxLowY4 = 4;
    public static final int idxLowY5 = 22;
    public static final int idxLowY6 = 31;
    public static final int idxLowZ0 = 8;
    public static final int idxLowZ3 = 1;
    public static final int idxLowZ4 = 5;
    public static final int idxLowZ5 = 23;
    public static final int idxLowZ6 = 32;

    /**
     * idsLowA has 29 entries, so positions 0 to 28 are valid and 29 or any negative position
     * throws ArrayIndexOutOfBoundsException. final fixes which array this field names, but its
     * elements stay assignable, and because every reader shares this one object, a change made
     * through any reference is seen by all of them. The entries are in ascending order, which
     * Arrays.binarySearch requires; an entry out of order would make such a search miss values.
     */
    public static final int[] idsLowA = {
            2130968659,
            2130968666,
            2130968667,
            2130968883,
            2130968884,
            2130968885,
            2130968886,
            2130968887,
            2130968888,
            2130968927,
            2130968944,
            2130968945,
            2130968977,
            2130969095,
            2130969102,
            2130969110,
            2130969111,
            2130969115,
            2130969134,
            2130969159,
            2130969292,
            2130969448,
            2130969498,
            2130969506,
            2130969507,
            2130969621,
            2130969625,
            2130969755,
            2130969768
    };
    /**
     * idsLowB has one entry, so only position 0 is valid. The same value is also the first entry
     * of idsF1, idsLowM2 and idsLowE4.
     */
    public static final int[] idsLowB = {
            16842931
    };
    /**
     * idsLowC also has a single entry. Its value appears again in idsQ0 at position 0 and in
     * idsA1, idsB1, idsD1, idsS5 and idsLowL7 at other positions.
     */
    public static final int[] idsLowC = {
            16843071
    };
    /**
     * idsLowD is an empty but non-null array. Its length is 0, a loop over it runs zero times, and
     * reading any position from it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] idsLowD = {};
    /**
     * Five of the six entries here also occur in idsLowA, but at different positions. For example,
     * 2130969095 is idsLowE[3] but idsLowA[13], so a position counted in one array cannot be
     * reused on the other.
     */
    public static final int[] idsLowE = {
            2130968659,
            2130968666,
            2130968820,
            2130969095,
            2130969625,
            2130969768
    };
    /**
     * idsLowF has two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] idsLowF = {
            2130969003,
            2130969140
    };
    /**
     * idsLowG has 8 entries: one small value first and seven large ones after it. Its first value
     * also appears in idsX4 and idsLowS7.
     */
    public static final int[] idsLowG = {
            16842994,
            2130968730,
            2130968731,
            2130969280,
            2130969281,
            2130969444,
            2130969569,
            2130969575
    };
    /**
     * idsLowH has exactly the same six values, in the same order, as idsS4. They are still two
     * separate arrays, so == between them is false while Arrays.equals is true, and a change to
     * one does not show in the other.
     */
    public static final int[] idsLowH = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * 16843161 is the last entry here, position 1, but it is at position 0 in idsLowJ and is the
     * only entry of idsT4.
     */
    public static final int[] idsLowI = {
            16842960,
            16843161
    };
    public static final int[] idsLowJ = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * 2130968977 in idsLowK is one of the most widely shared values. It also occurs in idsLowA,
     * idsR, idsI1, idsJ1, idsN1, idsLowZ2, idsLowC4, idsLowE4 and idsH4, at a different position
     * in most of them.
     */
    public static final int[] idsLowK = {
            16842964,
            16843919,
            16844096,
            2130968977,
            2130969004,
            2130969268,
            2130969269,
            2130969611
    };
    /**
     * The run here goes 2130969605, 2130969606, then 2130969608 and 2130969609, skipping
     * 2130969607; that skipped value appears in idsLowR3 instead.
     */
    public static final int[] idsLowT = {
            2130969605,
            2130969606,
            2130969608,
            2130969609
    };
    /**
     * idsLowU holds three consecutive values, so its valid positions are 0 to 2.
     */
    public static final int[] idsLowU = {
            2130969263,
            2130969264,
            2130969265
    };
    /**
     * idsLowY and idsLowZ each hold four values: one small value followed by three large ones. The
     * small value in idsLowZ, 16843074, also appears in idsV4.
     */
    public static final int[] idsLowY = {
            16843033,
            2130969594,
            2130969753,
            2130969754
    };
    public static final int[] idsLowZ = {
            16843074,
            2130969748,
            2130969749,
            2130969750
    };
    /**
     * idsA has 7 entries, all small values. Its first value, 16842804, also opens idsB, idsR0,
     * idsH3, idsLowG7 and idsLowL7.
     */
    public static final int[] idsA = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    /**
     * idsB has 22 entries. Four of them, 2130969073, 2130969082, 2130969668 and 2130969724, also
     * close idsC5 in the same relative order.
     */
    public static final int[] idsB = {
            16842804,
            2130968653,
            2130968654,
            2130968655,
            2130968656,
            2130968657,
            2130968958,
            2130968959,
            2130968960,
            2130968961,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130968981,
            2130969034,
            2130969073,
            2130969082,
            2130969188,
            2130969272,
            2130969668,
            2130969724
    };
    /**
     * idsC is the longest array here, with 127 entries, so its positions run 0 to 126. Its early
     * run from 2130968580 to 2130968612 skips 2130968593, which appears in idsT3 instead.
     */
    public static final int[] idsC = {
            16842839,
            16842926,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968592,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968612,
            2130968627,
            2130968630,
            2130968631,
            2130968632,
            2130968633,
            2130968652,
            2130968704,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968733,
            2130968734,
            2130968767,
            2130968777,
            2130968833,
            2130968834,
            2130968835,
            2130968837,
            2130968838,
            2130968839,
            2130968840,
            2130968857,
            2130968859,
            2130968870,
            2130968898,
            2130968941,
            2130968942,
            2130968943,
            2130968947,
            2130968952,
            2130968970,
            2130968971,
            2130968974,
            2130968975,
            2130968976,
            2130969110,
            2130969128,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969474,
            2130969475,
            2130969476,
            2130969497,
            2130969499,
            2130969514,
            2130969516,
            2130969517,
            2130969518,
            2130969543,
            2130969544,
            2130969546,
            2130969547,
            2130969586,
            2130969587,
            2130969633,
            2130969691,
            2130969693,
            2130969694,
            2130969695,
            2130969697,
            2130969698,
            2130969699,
            2130969700,
            2130969712,
            2130969713,
            2130969773,
            2130969774,
            2130969776,
            2130969777,
            2130969819,
            2130969833,
            2130969834,
            2130969835,
            2130969836,
            2130969837,
            2130969838,
            2130969839,
            2130969840,
            2130969841,
            2130969842
    };
    /**
     * idsD has 12 entries, so its valid positions are 0 to 11.
     */
    public static final int[] idsD = {
            2130968660,
            2130968670,
            2130968671,
            2130968673,
            2130968674,
            2130968675,
            2130969112,
            2130969113,
            2130969361,
            2130969455,
            2130969817,
            2130969818
    };
    /**
     * idsQ has 9 entries: one small value followed by eight large ones.
     */
    public static final int[] idsQ = {
            16843065,
            2130969100,
            2130969135,
            2130969403,
            2130969558,
            2130969560,
            2130969786,
            2130969789,
            2130969791
    };
    /**
     * idsR shares 2130969467, 2130969469 and 2130969470 with idsT and idsLowE2.
     */
    public static final int[] idsR = {
            2130968668,
            2130968977,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969103,
            2130969447,
            2130969467,
            2130969469,
            2130969470
    };
    /**
     * idsS has two entries. Its small value, 16843072, also appears in idsQ0, idsA1, idsB1, idsD1,
     * idsLowK7 and idsLowL7.
     */
    public static final int[] idsS = {
            16843072,
            2130969153
    };
    /**
     * idsT has 22 entries. Its positions 13 to 19 hold exactly the seven values of idsLowE2, so
     * idsLowE2[k] equals idsT[k + 13]; for example, idsLowE2[0] = idsT[13] = 2130969318. The last
     * two values are the pair that makes up idsA3.
     */
    public static final int[] idsT = {
            16843039,
            16843040,
            16843840,
            2130968668,
            2130968691,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968697,
            2130968698,
            2130968699,
            2130969088,
            2130969318,
            2130969319,
            2130969320,
            2130969467,
            2130969469,
            2130969470,
            2130969473,
            2130969551,
            2130969554
    };
    /**
     * idsP0 has a single entry, so only position 0 is valid.
     */
    public static final int[] idsP0 = {
            2130968634
    };
    /**
     * idsQ0 has 13 entries. Its tail shares 2130968889, 2130968890, 2130968892, 2130968893 and
     * 2130968895 with idsE4, which also holds 2130968891 and 2130968894. The same value therefore
     * sits at different positions in the two arrays: 2130968892 is idsQ0[10] but idsE4[3].
     */
    public static final int[] idsQ0 = {
            16843071,
            16843072,
            2130968744,
            2130968745,
            2130968746,
            2130968748,
            2130968749,
            2130968750,
            2130968889,
            2130968890,
            2130968892,
            2130968893,
            2130968895
    };
    /**
     * idsR0 has 42 entries, so positions 0 to 41 are valid. A position of 42 or more, such as
     * idxA0 to idxZ0 past 41, throws when read against it.
     */
    public static final int[] idsR0 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968770,
            2130968771,
            2130968775,
            2130968776,
            2130968778,
            2130968779,
            2130968780,
            2130968782,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968787,
            2130968788,
            2130968793,
            2130968794,
            2130968795,
            2130968797,
            2130968813,
            2130968814,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968819,
            2130968994,
            2130969101,
            2130969116,
            2130969120,
            2130969531,
            2130969551,
            2130969554,
            2130969565,
            2130969714,
            2130969729
    };
    /**
     * idsLowG1 has 7 entries. Its values 2130969548 and 2130969577 are also the last two entries
     * of idsT2.
     */
    public static final int[] idsLowG1 = {
            2130968769,
            2130968789,
            2130968790,
            2130968791,
            2130969548,
            2130969576,
            2130969577
    };
    /**
     * idsLowO1 holds three values, and idsLowP1 below holds two.
     */
    public static final int[] idsLowO1 = {
            2130969136,
            2130969138,
            2130969139
    };
    public static final int[] idsLowP1 = {
            2130968809,
            2130968812
    };
    /**
     * idsLowS1 has three entries. Its middle value, 2130969349, is the only entry of idsLowK4.
     */
    public static final int[] idsLowS1 = {
            2130968810,
            2130969349,
            2130969549
    };
    /**
     * idsLowW1 has 23 entries. 2130969755 is shared with idsLowA and idsLowK7, at position 18
     * here.
     */
    public static final int[] idsLowW1 = {
            2130968824,
            2130968825,
            2130968826,
            2130968896,
            2130969006,
            2130969007,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969013,
            2130969020,
            2130969084,
            2130969365,
            2130969538,
            2130969540,
            2130969612,
            2130969755,
            2130969757,
            2130969758,
            2130969765,
            2130969772
    };
    public static final int[] idsLowX1 = {
            2130969201,
            2130969202
    };
    /**
     * idsLowY1 has three small values followed by two large ones. 16843173 also appears in
     * idsLowC2 and idsLowB4.
     */
    public static final int[] idsLowY1 = {
            16843173,
            16843551,
            16844359,
            2130968635,
            2130969181
    };
    /**
     * idsLowZ1 has four entries: one small value followed by three large ones.
     */
    public static final int[] idsLowZ1 = {
            16843015,
            2130968728,
            2130968735,
            2130968736
    };
    /**
     * idsA1 has 124 entries. idsD1 differs from it by adding 16843189, 16843190, 2130968874 and
     * 2130968940 and by dropping six values, including 2130969221 and 2130969244. Because the two
     * added small values come right after 16843072, every later shared value sits at least two
     * places further on in idsD1. For example, 16843551 is idsA1[13] but idsD1[15].
     */
    public static final int[] idsA1 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968639,
            2130968640,
            2130968686,
            2130968687,
            2130968688,
            2130968763,
            2130968878,
            2130968879,
            2130968957,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969071,
            2130969091,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969266,
            2130969437,
            2130969438,
            2130969482,
            2130969490,
            2130969495,
            2130969508,
            2130969509,
            2130969510,
            2130969794,
            2130969796,
            2130969798,
            2130969824
    };
    /**
     * idsB1 has 115 entries and overlaps heavily with idsA1 and idsD1. It also has values of its
     * own, such as the run 16842965 to 16842969, so positions counted in one of these three arrays
     * do not carry over to another.
     */
    public static final int[] idsB1 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968686,
            2130968687,
            2130968688,
            2130968763,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968875,
            2130968878,
            2130968879,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969071,
            2130969091,
            2130969195,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969262,
            2130969266
    };
    /**
     * idsC1 has two entries, so its valid positions are 0 and 1.
     */
    public static final int[] idsC1 = {
            2130968881,
            2130969494
    };
    /**
     * idsD1 has 122 entries, so its valid positions are 0 to 121.
     */
    public static final int[] idsD1 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968639,
            2130968640,
            2130968686,
            2130968687,
            2130968688,
            2130968763,
            2130968874,
            2130968878,
            2130968879,
            2130968940,
            2130968957,
            2130969053,
            2130969054,
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969071,
            2130969091,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969266,
            2130969437,
            2130969438,
            2130969482,
            2130969490,
            2130969495,
            2130969510,
            2130969796,
            2130969798
    };
    /**
     * idsE1 has two entries, so its valid positions are 0 and 1.
     */
    public static final int[] idsE1 = {
            2130969180,
            2130969610
    };
    /**
     * idsF1 has 7 entries. It starts with the single value held by idsLowB, so idsF1[0] equals
     * idsLowB[0].
     */
    public static final int[] idsF1 = {
            16842931,
            2130969198,
            2130969199,
            2130969200,
            2130969249,
            2130969259,
            2130969260
    };
    /**
     * idsG1 runs 2130968921 to 2130968926 and then 2130968928 to 2130968930, skipping 2130968927,
     * which appears in idsLowA.
     */
    public static final int[] idsG1 = {
            2130968649,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968928,
            2130968929,
            2130968930,
            2130969399
    };
    /**
     * idsH1 has 8 entries, so its valid positions are 0 to 7.
     */
    public static final int[] idsH1 = {
            2130968645,
            2130968646,
            2130968683,
            2130968832,
            2130968962,
            2130969087,
            2130969584,
            2130969736
    };
    /**
     * idsI1 holds only 2130968977, the value shared by many other arrays.
     */
    public static final int[] idsI1 = {
            2130968977
    };
    /**
     * idsJ1 has 6 entries. Its second value, 2130968977, is again the widely shared one.
     */
    public static final int[] idsJ1 = {
            2130968823,
            2130968977,
            2130969014,
            2130969101,
            2130969565,
            2130969572
    };
    /**
     * idsK1 has two entries. idsO1 below holds only its first value, 2130968689.
     */
    public static final int[] idsK1 = {
            2130968689,
            2130968690
    };
    /**
     * idsN1 has 17 entries. It includes the pair 2130969551 and 2130969554 that makes up idsA3.
     */
    public static final int[] idsN1 = {
            16842766,
            2130968668,
            2130968669,
            2130968703,
            2130968977,
            2130968994,
            2130969027,
            2130969028,
            2130969101,
            2130969114,
            2130969364,
            2130969504,
            2130969531,
            2130969551,
            2130969554,
            2130969565,
            2130969813
    };
    public static final int[] idsO1 = {
            2130968689
    };
    /**
     * idsQ1 has two entries, so its valid positions are 0 and 1.
     */
    public static final int[] idsQ1 = {
            2130969170,
            2130969273
    };
    /**
     * idsT1 holds seven consecutive values, 2130969074 to 2130969080, at positions 0 to 6.
     */
    public static final int[] idsT1 = {
            2130969074,
            2130969075,
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969080
    };
    /**
     * idsU1 has 10 entries: five small values followed by five large ones.
     */
    public static final int[] idsU1 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969072,
            2130969081,
            2130969082,
            2130969083,
            2130969803
    };
    /**
     * idsV1 has three entries: two small values followed by one large one.
     */
    public static final int[] idsV1 = {
            16843017,
            16843264,
            2130969085
    };
    /**
     * idsZ1 has three entries. idsLowA2 keeps its first and third values and drops the middle one,
     * so 16842961 is at position 2 here but at position 1 in idsLowA2.
     */
    public static final int[] idsZ1 = {
            16842755,
            16842960,
            16842961
    };
    public static final int[] idsLowA2 = {
            16842755,
            16842961
    };
    /**
     * idsLowB2 has 12 entries, all small values.
     */
    public static final int[] idsLowB2 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * idsLowC2 has two entries, both small values.
     */
    public static final int[] idsLowC2 = {
            16843173,
            16844052
    };
    /**
     * idsLowD2 has 14 entries, so its valid positions are 0 to 13.
     */
    public static final int[] idsLowD2 = {
            2130968637,
            2130968700,
            2130968722,
            2130968897,
            2130968918,
            2130969129,
            2130969130,
            2130969131,
            2130969132,
            2130969465,
            2130969533,
            2130969534,
            2130969535,
            2130969826
    };
    /**
     * idsLowE2 holds the same seven values as positions 13 to 19 of idsT, in the same order.
     */
    public static final int[] idsLowE2 = {
            2130969318,
            2130969319,
            2130969320,
            2130969467,
            2130969469,
            2130969470,
            2130969473
    };
    /**
     * idsLowF2 has 19 entries and starts with ten consecutive values, 16843551 to 16843560.
     * idsLowG2 and idsLowI2 drop 16843552 and 16843553 from that start.
     */
    public static final int[] idsLowF2 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968920,
            2130969086,
            2130969437,
            2130969439,
            2130969794,
            2130969796,
            2130969798
    };
    /**
     * idsLowG2 and idsLowI2 both have 21 entries and match in their first 16 values, but their
     * last five differ by one. idsLowG2 ends 2130969828 to 2130969832 and idsLowI2 ends 2130969827
     * to 2130969831, so position 16 holds 2130969828 in idsLowG2 and 2130969827 in idsLowI2.
     */
    public static final int[] idsLowG2 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968920,
            2130969086,
            2130969437,
            2130969439,
            2130969796,
            2130969798,
            2130969828,
            2130969829,
            2130969830,
            2130969831,
            2130969832
    };
    /**
     * idsLowH2 has 12 entries, all large values.
     */
    public static final int[] idsLowH2 = {
            2130968920,
            2130968957,
            2130969086,
            2130969178,
            2130969439,
            2130969482,
            2130969485,
            2130969486,
            2130969487,
            2130969488,
            2130969578,
            2130969796
    };
    /**
     * idsLowI2 matches idsLowG2 except for its last five values, which are one lower each.
     */
    public static final int[] idsLowI2 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968920,
            2130969086,
            2130969437,
            2130969439,
            2130969796,
            2130969798,
            2130969827,
            2130969828,
            2130969829,
            2130969830,
            2130969831
    };
    /**
     * idsLowJ2 has 13 entries, all large values.
     */
    public static final int[] idsLowJ2 = {
            2130969086,
            2130969439,
            2130969440,
            2130969441,
            2130969457,
            2130969459,
            2130969460,
            2130969800,
            2130969801,
            2130969802,
            2130969821,
            2130969822,
            2130969823
    };
    /**
     * idsLowK2 has 76 entries, so positions up to 75 are valid. That makes it the shortest of the
     * arrays here that can take idxY6 = 59 or idxLowF7 = 66.
     */
    public static final int[] idsLowK2 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968686,
            2130968687,
            2130968688,
            2130968763,
            2130968878,
            2130968879,
            2130969091,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208,
            2130969209,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969261,
            2130969266,
            2130969363,
            2130969367,
            2130969402,
            2130969407
    };
    /**
     * idsLowL2 has 9 entries: five small values followed by four large ones.
     */
    public static final int[] idsLowL2 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968945,
            2130968950,
            2130969396,
            2130969561
    };
    /**
     * idsLowM2 has four small values. Its first matches idsLowB.
     */
    public static final int[] idsLowM2 = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    /**
     * idsLowN2 and idsLowO2 each hold two entries, so only positions 0 and 1 are valid for them.
     */
    public static final int[] idsLowN2 = {
            2130969133,
            2130969137
    };
    public static final int[] idsLowO2 = {
            16843436,
            16843437
    };
    /**
     * idsLowP2 holds four consecutive values, 2130968661 to 2130968664.
     */
    public static final int[] idsLowP2 = {
            2130968661,
            2130968662,
            2130968663,
            2130968664
    };
    /**
     * idsLowU2 holds six consecutive values, 2130969321 to 2130969326.
     */
    public static final int[] idsLowU2 = {
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969326
    };
    /**
     * idsLowV2 has three entries: one small value followed by two large ones.
     */
    public static final int[] idsLowV2 = {
            16843296,
            2130969573,
            2130969574
    };
    /**
     * idsLowZ2 has 21 entries. Its positions 1 to 4 hold 16843191 to 16843194, which are positions
     * 0 to 3 of idsLowG3. It also contains 2130968905, the value missing from the run in idsLowT4.
     */
    public static final int[] idsLowZ2 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968668,
            2130968669,
            2130968905,
            2130968977,
            2130969115,
            2130969117,
            2130969118,
            2130969119,
            2130969121,
            2130969122,
            2130969531,
            2130969551,
            2130969554,
            2130969613,
            2130969614
    };
    /**
     * idsT2 has three entries. Its last two values, 2130969548 and 2130969577, also appear in
     * idsLowG1.
     */
    public static final int[] idsT2 = {
            2130968768,
            2130969548,
            2130969577
    };
    /**
     * idsX2 has 10 entries: one small value followed by nine large ones.
     */
    public static final int[] idsX2 = {
            16843277,
            2130968931,
            2130968932,
            2130968933,
            2130968934,
            2130969453,
            2130969515,
            2130969843,
            2130969844,
            2130969845
    };
    /**
     * idsLowG3 has 10 entries and opens with the four consecutive small values it shares with
     * idsLowZ2.
     */
    public static final int[] idsLowG3 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969151,
            2130969163,
            2130969164,
            2130969171,
            2130969172,
            2130969176
    };
    /**
     * idsLowR3 has 13 entries. It contains 2130969607, the value that idsLowT skips.
     */
    public static final int[] idsLowR3 = {
            16843237,
            2130968747,
            2130968770,
            2130968772,
            2130968773,
            2130968774,
            2130968775,
            2130969531,
            2130969551,
            2130969554,
            2130969607,
            2130969613,
            2130969614
    };
    /**
     * idsLowS3 has three entries. idsLowX3 holds the same values without the middle one, and idsW4
     * holds only the last.
     */
    public static final int[] idsLowS3 = {
            2130968735,
            2130968762,
            2130969814
    };
    /**
     * idsLowW3 has five entries, all large values.
     */
    public static final int[] idsLowW3 = {
            2130968946,
            2130968948,
            2130968949,
            2130968951,
            2130969189
    };
    /**
     * idsLowX3 keeps the first and last values of idsLowS3, so 2130969814 is at position 1 here
     * but at position 2 in idsLowS3.
     */
    public static final int[] idsLowX3 = {
            2130968735,
            2130969814
    };
    /**
     * The pair 2130969551, 2130969554 held by idsA3 also appears, next to each other, in idsT,
     * idsR0, idsN1, idsLowZ2, idsLowR3, idsLowE4, idsE4 and idsS5.
     */
    public static final int[] idsA3 = {
            2130969551,
            2130969554
    };
    /**
     * idsD3 and idsH3 differ only in their first entry; their positions 1 and 2 hold the same two
     * values.
     */
    public static final int[] idsD3 = {
            16843958,
            16844159,
            2130969272
    };
    public static final int[] idsH3 = {
            16842804,
            16844159,
            2130969272
    };
    /**
     * idsL3 has two entries, so its valid positions are 0 and 1.
     */
    public static final int[] idsL3 = {
            2130968811,
            2130969179
    };
    /**
     * idsM3 has five entries, all large values.
     */
    public static final int[] idsM3 = {
            2130969293,
            2130969295,
            2130969447,
            2130969622,
            2130969756
    };
    /**
     * idsS3 has six entries, all small values.
     */
    public static final int[] idsS3 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    /**
     * idsT3 has 23 entries, so positions 0 to 22 are valid.
     */
    public static final int[] idsT3 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968593,
            2130968613,
            2130968615,
            2130968636,
            2130968882,
            2130969121,
            2130969122,
            2130969456,
            2130969559,
            2130969779
    };
    /**
     * idsU3 has 9 entries. Positions 1 to 6 hold six consecutive values, 16843052 to 16843057.
     */
    public static final int[] idsU3 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969503,
            2130969615
    };
    /**
     * idsV3 holds six consecutive values, 2130969408 to 2130969413.
     */
    public static final int[] idsV3 = {
            2130969408,
            2130969409,
            2130969410,
            2130969411,
            2130969412,
            2130969413
    };
    /**
     * idsW3 has 10 entries, all large values.
     */
    public static final int[] idsW3 = {
            2130968639,
            2130968640,
            2130968957,
            2130969436,
            2130969438,
            2130969482,
            2130969508,
            2130969509,
            2130969510,
            2130969796
    };
    /**
     * idsX3 has two entries, so its valid positions are 0 and 1.
     */
    public static final int[] idsX3 = {
            2130969458,
            2130969461
    };
    /**
     * idsY3 has six entries, all large values.
     */
    public static final int[] idsY3 = {
            2130968643,
            2130968919,
            2130969195,
            2130969414,
            2130969437,
            2130969566
    };
    /**
     * idsZ3 has two entries. Its second value, 2130969196, also appears in idsLowN7.
     */
    public static final int[] idsZ3 = {
            2130968935,
            2130969196
    };
    /**
     * idsLowA4 holds three consecutive values, 2130969664 to 2130969666.
     */
    public static final int[] idsLowA4 = {
            2130969664,
            2130969665,
            2130969666
    };
    /**
     * idsLowB4 has five entries: three small values followed by two large ones.
     */
    public static final int[] idsLowB4 = {
            16843093,
            16843097,
            16843173,
            2130969317,
            2130969551
    };
    /**
     * idsLowC4 has 14 entries, so its valid positions are 0 to 13.
     */
    public static final int[] idsLowC4 = {
            2130968668,
            2130968977,
            2130969149,
            2130969150,
            2130969155,
            2130969156,
            2130969160,
            2130969161,
            2130969162,
            2130969174,
            2130969175,
            2130969176,
            2130969187,
            2130969397
    };
    /**
     * idsLowD4 has five entries, all large values.
     */
    public static final int[] idsLowD4 = {
            2130969094,
            2130969158,
            2130969398,
            2130969467,
            2130969473
    };
    /**
     * idsLowE4 has 35 entries, so its valid positions are 0 to 34. It starts with the single value
     * of idsLowB and includes the pair that makes up idsA3.
     */
    public static final int[] idsLowE4 = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968707,
            2130968948,
            2130968949,
            2130968968,
            2130968977,
            2130969094,
            2130969150,
            2130969152,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969173,
            2130969176,
            2130969177,
            2130969397,
            2130969551,
            2130969554,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969781
    };
    /**
     * idsLowF4 has two entries, so its valid positions are 0 and 1.
     */
    public static final int[] idsLowF4 = {
            2130968807,
            2130969663
    };
    /**
     * idsLowG4 has 19 entries, all large values.
     */
    public static final int[] idsLowG4 = {
            2130968651,
            2130968953,
            2130968954,
            2130968955,
            2130969270,
            2130969358,
            2130969366,
            2130969443,
            2130969451,
            2130969463,
            2130969532,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969782,
            2130969783,
            2130969784
    };
    /**
     * idsLowH4 has three entries: two small values followed by one large one.
     */
    public static final int[] idsLowH4 = {
            16843126,
            16843465,
            2130969464
    };
    /**
     * idsLowI4 has a single entry, so only position 0 is valid.
     */
    public static final int[] idsLowI4 = {
            2130969604
    };
    /**
     * idsLowJ4 has five entries: two small values followed by three large ones.
     */
    public static final int[] idsLowJ4 = {
            16842972,
            16843551,
            2130969237,
            2130969437,
            2130969824
    };
    /**
     * idsLowK4 holds only 2130969349, the middle value of idsLowS1.
     */
    public static final int[] idsLowK4 = {
            2130969349
    };
    /**
     * idsLowM4 and idsLowN4 each hold two entries, so only positions 0 and 1 are valid for them.
     */
    public static final int[] idsLowM4 = {
            2130969404,
            2130969816
    };
    public static final int[] idsLowN4 = {
            2130969466,
            2130969472
    };
    /**
     * idsLowO4 has 12 entries. Positions 3 to 7 hold five consecutive values, 2130969029 to
     * 2130969033.
     */
    public static final int[] idsLowO4 = {
            16842948,
            16842987,
            16842993,
            2130969029,
            2130969030,
            2130969031,
            2130969032,
            2130969033,
            2130969197,
            2130969529,
            2130969583,
            2130969595
    };
    /**
     * idsLowP4 and idsLowQ4 each hold a single entry, so only position 0 is valid for either.
     */
    public static final int[] idsLowP4 = {
            2130969144
    };
    public static final int[] idsLowQ4 = {
            2130968696
    };
    /**
     * idsLowS4 has 17 entries: four small values followed by thirteen large ones.
     */
    public static final int[] idsLowS4 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968813,
            2130968873,
            2130968936,
            2130969090,
            2130969123,
            2130969194,
            2130969511,
            2130969512,
            2130969541,
            2130969542,
            2130969620,
            2130969629,
            2130969825
    };
    /**
     * idsLowT4 runs 2130968900 to 2130968904 and then 2130968906 to 2130968910; the skipped
     * 2130968905 is in idsLowZ2.
     */
    public static final int[] idsLowT4 = {
            2130968900,
            2130968901,
            2130968902,
            2130968903,
            2130968904,
            2130968906,
            2130968907,
            2130968908,
            2130968909,
            2130968910
    };
    /**
     * idsE4 starts with seven consecutive values, 2130968889 to 2130968895, at positions 0 to 6.
     * idsQ0 holds five of them at other positions.
     */
    public static final int[] idsE4 = {
            2130968889,
            2130968890,
            2130968891,
            2130968892,
            2130968893,
            2130968894,
            2130968895,
            2130969551,
            2130969554,
            2130969613,
            2130969614
    };
    /**
     * idsF4 has 22 entries. 2130969786 here is also in idsQ, where it sits at position 6 instead
     * of 18.
     */
    public static final int[] idsF4 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969092,
            2130969093,
            2130969182,
            2130969186,
            2130969737,
            2130969738,
            2130969739,
            2130969740,
            2130969741,
            2130969745,
            2130969746,
            2130969747,
            2130969752,
            2130969786,
            2130969787,
            2130969788,
            2130969790
    };
    /**
     * idsG4 holds three consecutive values, 2130969580 to 2130969582.
     */
    public static final int[] idsG4 = {
            2130969580,
            2130969581,
            2130969582
    };
    /**
     * idsH4 has 8 entries. It includes the widely shared 2130968977 at position 6.
     */
    public static final int[] idsH4 = {
            16843039,
            2130968614,
            2130968641,
            2130968665,
            2130968668,
            2130968669,
            2130968977,
            2130969359
    };
    /**
     * idsQ4 has five entries: four small values followed by one large one.
     */
    public static final int[] idsQ4 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969498
    };
    /**
     * idsR4 has two entries. Its second value, 2130968880, also opens idsLowO7.
     */
    public static final int[] idsR4 = {
            16842960,
            2130968880
    };
    /**
     * idsS4 duplicates the contents of idsLowH as a separate array object.
     */
    public static final int[] idsS4 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * idsT4 holds only 16843161, which also appears in idsLowI and idsLowJ.
     */
    public static final int[] idsT4 = {
            16843161
    };
    /**
     * idsU4 has a single entry, so only position 0 is valid.
     */
    public static final int[] idsU4 = {
            2130968937
    };
    /**
     * idsV4 has 14 entries: three small values followed by eleven large ones.
     */
    public static final int[] idsV4 = {
            16843044,
            16843045,
            16843074,
            2130969567,
            2130969588,
            2130969631,
            2130969632,
            2130969634,
            2130969742,
            2130969743,
            2130969744,
            2130969785,
            2130969792,
            2130969793
    };
    /**
     * idsW4 holds only 2130969814, which is also the last entry of idsLowS3 and idsLowX3.
     */
    public static final int[] idsW4 = {
            2130969814
    };
    /**
     * idsX4 has three entries, all small values.
     */
    public static final int[] idsX4 = {
            16842754,
            16842994,
            16843087
    };
    /**
     * idsLowB5 has 26 entries. Positions 0 to 21 hold the consecutive values 2130969635 to
     * 2130969656. Then come 2130969658, 2130969660, 2130969661 and 2130969662, which skip
     * 2130969657 and 2130969659.
     */
    public static final int[] idsLowB5 = {
            2130969635,
            2130969636,
            2130969637,
            2130969638,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649,
            2130969650,
            2130969651,
            2130969652,
            2130969653,
            2130969654,
            2130969655,
            2130969656,
            2130969658,
            2130969660,
            2130969661,
            2130969662
    };
    /**
     * idsC5 has 16 entries: twelve small values followed by four large ones that also appear in
     * idsB.
     */
    public static final int[] idsC5 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969073,
            2130969082,
            2130969668,
            2130969724
    };
    /**
     * idsQ5 has a single entry, so only position 0 is valid.
     */
    public static final int[] idsQ5 = {
            2130969719
    };
    /**
     * idsS5 has 67 entries, so its last valid position is 66. That equals idxLowF7, the largest
     * position constant in the class, and a position of 67 or more would throw.
     */
    public static final int[] idsS5 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968711,
            2130968712,
            2130968713,
            2130968714,
            2130968715,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130968916,
            2130968917,
            2130968986,
            2130968987,
            2130968988,
            2130968989,
            2130968990,
            2130968991,
            2130968995,
            2130968996,
            2130968997,
            2130968998,
            2130968999,
            2130969001,
            2130969002,
            2130969005,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969105,
            2130969106,
            2130969108,
            2130969109,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969481,
            2130969491,
            2130969492,
            2130969493,
            2130969500,
            2130969501,
            2130969502,
            2130969551,
            2130969554,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969626,
            2130969627,
            2130969628
    };
    /**
     * idsLowG7 has three entries: one small value followed by two large ones.
     */
    public static final int[] idsLowG7 = {
            16842804,
            2130968992,
            2130968993
    };
    /**
     * idsLowK7 has 30 entries. It shares the six consecutive values 2130968883 to 2130968888 with
     * idsLowA, at positions 5 to 10 here and 3 to 8 there.
     */
    public static final int[] idsLowK7 = {
            16842927,
            16843072,
            2130968729,
            2130968821,
            2130968822,
            2130968883,
            2130968884,
            2130968885,
            2130968886,
            2130968887,
            2130968888,
            2130969292,
            2130969294,
            2130969360,
            2130969397,
            2130969445,
            2130969446,
            2130969498,
            2130969621,
            2130969623,
            2130969624,
            2130969755,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764,
            2130969766,
            2130969767
    };
    /**
     * idsLowL7 has 8 entries: seven small values followed by one large one.
     */
    public static final int[] idsLowL7 = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968668
    };
    /**
     * idsLowM7 has 12 entries. It holds 16843552 to 16843560 but not 16843551, so each of those
     * values sits one position earlier than in idsLowF2. For example, 16843552 is idsLowM7[0] but
     * idsLowF2[1].
     */
    public static final int[] idsLowM7 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969794
    };
    /**
     * idsLowN7 has 11 entries: one small value followed by ten large ones.
     */
    public static final int[] idsLowN7 = {
            16842960,
            2130968658,
            2130968876,
            2130968877,
            2130968972,
            2130969196,
            2130969434,
            2130969482,
            2130969596,
            2130969795,
            2130969797
    };
    /**
     * idsLowO7 has five entries, all large values. Its first value also appears in idsR4.
     */
    public static final int[] idsLowO7 = {
            2130968880,
            2130969524,
            2130969525,
            2130969526,
            2130969527
    };
    /**
     * idsLowP7 has five entries: two small values followed by three large ones.
     */
    public static final int[] idsLowP7 = {
            16842752,
            16842970,
            2130969468,
            2130969471,
            2130969734
    };
    /**
     * idsLowQ7 has three entries: one small value followed by two large ones.
     */
    public static final int[] idsLowQ7 = {
            16842964,
            2130968668,
            2130968669
    };
    /**
     * idsLowR7 has a single entry, so only position 0 is valid.
     */
    public static final int[] idsLowR7 = {
            16842948
    };
    /**
     * idsLowS7 has three small values. Its middle value, 16842994, also opens idsLowG and appears
     * in idsX4.
     */
    public static final int[] idsLowS7 = {
            16842960,
            16842994,
            16842995
    };
}
