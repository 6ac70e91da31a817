/*
 * Holds a flat table of integer constants and integer arrays that other code reads by name. The
 * class has no methods and no logic, so all it offers is the values themselves. The scalar
 * constants fall into families named by a letter plus an optional digit suffix. Within a family
 * the values mostly climb by one per letter, with a few gaps and several restarts at zero. Each
 * array lists its values in strictly ascending order with no repeats, and several arrays share
 * values. Many distinct names carry the same number, so a value cannot in general be mapped back
 * to a single name.
 */
package app.res.ids;

/**
 * Every int field here has a constant initializer, so Java inlines its value into each class that
 * reads it; a changed value reaches those classes only after they are recompiled too.
 */
public final class ResourceIds {
    /**
     * ID_A, ID_A1 and ID_A3 all hold 7. For every uppercase letter A to Z the bare name equals its
     * 3-suffixed name, and those 3-suffixed values run 7, 8, 9 up to 0x20 with no gap: twenty-six
     * consecutive values.
     */
    public static final int ID_A = 0x00000007;
    public static final int ID_A1 = 0x00000007;
    /**
     * ID_A2 = 0x13 and ID_B2 = 0x14 carry on past ID_z2 = 0x12. They also equal ID_M and ID_d1
     * (0x13) and ID_N and ID_e1 (0x14), so comparing against either value matches several names.
     */
    public static final int ID_A2 = 0x00000013;
    public static final int ID_A3 = 0x00000007;
    /**
     * ID_A4 = 0x3d and ID_B4 = 0x3e are the top two values of the 4-suffix run that starts at
     * ID_a4 = 0x21.
     */
    public static final int ID_A4 = 0x0000003d;
    public static final int ID_B = 0x00000008;
    /**
     * Zero is the most common value in the table and begins many suffix runs, so a test against 0
     * matches a large number of these names at once.
     */
    public static final int ID_B0 = 0x00000000;
    public static final int ID_B1 = 0x00000008;
    public static final int ID_B2 = 0x00000014;
    public static final int ID_B3 = 0x00000008;
    public static final int ID_B4 = 0x0000003e;
    public static final int ID_C = 0x00000009;
    public static final int ID_C1 = 0x00000009;
    public static final int ID_C3 = 0x00000009;
    public static final int ID_D = 0x0000000a;
    /**
     * The uppercase 0-suffix values before M form short runs that each start at zero: B0 alone; D0
     * and E0; G0, H0 and I0; then K0.
     */
    public static final int ID_D0 = 0x00000000;
    public static final int ID_D2 = 0x00000000;
    public static final int ID_D3 = 0x0000000a;
    /**
     * ID_D4, ID_E4 and ID_F4 are 0, 1 and 2, a short run kept apart from the 0x21 to 0x3e block
     * held by the other 4-suffix names.
     */
    public static final int ID_D4 = 0x00000000;
    public static final int ID_E = 0x0000000b;
    public static final int ID_E0 = 0x00000001;
    public static final int ID_E1 = 0x00000000;
    public static final int ID_E3 = 0x0000000b;
    public static final int ID_E4 = 0x00000001;
    public static final int ID_F = 0x0000000c;
    public static final int ID_F1 = 0x00000001;
    public static final int ID_F2 = 0x00000000;
    public static final int ID_F3 = 0x0000000c;
    public static final int ID_F4 = 0x00000002;
    public static final int ID_G = 0x0000000d;
    public static final int ID_G0 = 0x00000000;
    public static final int ID_G1 = 0x00000002;
    public static final int ID_G3 = 0x0000000d;
    public static final int ID_H = 0x0000000e;
    public static final int ID_H0 = 0x00000001;
    public static final int ID_H1 = 0x00000003;
    public static final int ID_H2 = 0x00000000;
    public static final int ID_H3 = 0x0000000e;
    public static final int ID_I = 0x0000000f;
    public static final int ID_I0 = 0x00000002;
    public static final int ID_I1 = 0x00000004;
    public static final int ID_I3 = 0x0000000f;
    public static final int ID_J = 0x00000010;
    public static final int ID_J1 = 0x00000005;
    /**
     * ID_J2 = 0 opens a run that climbs by one through ID_S2 = 9 (T has no 2-suffix name). ID_U2
     * then restarts at 0 and climbs to ID_Z2 = 5.
     */
    public static final int ID_J2 = 0x00000000;
    public static final int ID_J3 = 0x00000010;
    public static final int ID_K = 0x00000011;
    public static final int ID_K0 = 0x00000000;
    public static final int ID_K1 = 0x00000006;
    public static final int ID_K2 = 0x00000001;
    public static final int ID_K3 = 0x00000011;
    public static final int ID_L = 0x00000012;
    /**
     * ID_A1, ID_B1 and ID_C1 hold 7, 8 and 9, exactly the values skipped between ID_K1 = 6 and
     * ID_L1 = 0xa. Together, E1 through M1 plus A1 through C1 cover 0 to 0xb once each.
     */
    public static final int ID_L1 = 0x0000000a;
    public static final int ID_L2 = 0x00000002;
    public static final int ID_L3 = 0x00000012;
    public static final int ID_M = 0x00000013;
    /**
     * From ID_M0 = 0 the 0-suffix values rise by exactly one for every letter through ID_Z0 = 0xd,
     * fourteen names in a row.
     */
    public static final int ID_M0 = 0x00000000;
    public static final int ID_M1 = 0x0000000b;
    public static final int ID_M2 = 0x00000003;
    public static final int ID_M3 = 0x00000013;
    public static final int ID_N = 0x00000014;
    public static final int ID_N0 = 0x00000001;
    public static final int ID_N2 = 0x00000004;
    public static final int ID_N3 = 0x00000014;
    public static final int ID_O = 0x00000015;
    public static final int ID_O0 = 0x00000002;
    /**
     * After ID_M1 the uppercase 1-suffix values fall back into short runs that start at zero:
     * O1/P1, R1/S1, U1/V1, and X1/Y1/Z1 ending at 2.
     */
    public static final int ID_O1 = 0x00000000;
    public static final int ID_O2 = 0x00000005;
    public static final int ID_O3 = 0x00000015;
    public static final int ID_P = 0x00000016;
    public static final int ID_P0 = 0x00000003;
    public static final int ID_P1 = 0x00000001;
    public static final int ID_P2 = 0x00000006;
    public static final int ID_P3 = 0x00000016;
    public static final int ID_Q = 0x00000017;
    public static final int ID_Q0 = 0x00000004;
    public static final int ID_Q2 = 0x00000007;
    public static final int ID_Q3 = 0x00000017;
    public static final int ID_R = 0x00000018;
    public static final int ID_R0 = 0x00000005;
    public static final int ID_R1 = 0x00000000;
    public static final int ID_R2 = 0x00000008;
    public static final int ID_R3 = 0x00000018;
    public static final int ID_S = 0x00000019;
    public static final int ID_S0 = 0x00000006;
    public static final int ID_S1 = 0x00000001;
    public static final int ID_S2 = 0x00000009;
    public static final int ID_S3 = 0x00000019;
    public static final int ID_T = 0x0000001a;
    public static final int ID_T0 = 0x00000007;
    public static final int ID_T3 = 0x0000001a;
    public static final int ID_U = 0x0000001b;
    public static final int ID_U0 = 0x00000008;
    public static final int ID_U1 = 0x00000000;
    public static final int ID_U2 = 0x00000000;
    public static final int ID_U3 = 0x0000001b;
    public static final int ID_V = 0x0000001c;
    public static final int ID_V0 = 0x00000009;
    public static final int ID_V1 = 0x00000001;
    public static final int ID_V2 = 0x00000001;
    public static final int ID_V3 = 0x0000001c;
    public static final int ID_W = 0x0000001d;
    public static final int ID_W0 = 0x0000000a;
    public static final int ID_W2 = 0x00000002;
    public static final int ID_W3 = 0x0000001d;
    public static final int ID_X = 0x0000001e;
    public static final int ID_X0 = 0x0000000b;
    public static final int ID_X1 = 0x00000000;
    public static final int ID_X2 = 0x00000003;
    public static final int ID_X3 = 0x0000001e;
    public static final int ID_Y = 0x0000001f;
    public static final int ID_Y0 = 0x0000000c;
    public static final int ID_Y1 = 0x00000001;
    public static final int ID_Y2 = 0x00000004;
    public static final int ID_Y3 = 0x0000001f;
    public static final int ID_Z = 0x00000020;
    public static final int ID_Z0 = 0x0000000d;
    public static final int ID_Z1 = 0x00000002;
    public static final int ID_Z2 = 0x00000005;
    public static final int ID_Z3 = 0x00000020;
    /**
     * ID_a0 through ID_e0 (0x21 to 0x25) equal ID_a4 through ID_e4 one for one. The pairs drift
     * apart after that: ID_f0 skips to 0x27 while ID_f4 is 0x26, so the equality does not hold
     * from f onward.
     */
    public static final int ID_a0 = 0x00000021;
    /**
     * ID_a1, ID_b1 and ID_c1 sit above ID_M1 = 0xb at 0xe, 0xf and 0x10, leaving 0xc and 0xd
     * unused by this suffix. ID_d1 then jumps to 0x13, so 0x11 and 0x12 are skipped as well.
     */
    public static final int ID_a1 = 0x0000000e;
    /**
     * ID_a3 = 6 and ID_b3 = 7 stand apart from the lowercase 3-suffix run, which starts again at
     * ID_d3 = 0 and climbs to ID_n3 = 0xa.
     */
    public static final int ID_a3 = 0x00000006;
    public static final int ID_a4 = 0x00000021;
    /**
     * The bare lowercase names restart at zero several times. b and c run 0 to 1, e runs 0 up
     * through p = 0xb, and r stands alone at 3. t through z run 0 to 6, each equal to its
     * 3-suffixed name.
     */
    public static final int ID_b = 0x00000000;
    public static final int ID_b0 = 0x00000022;
    public static final int ID_b1 = 0x0000000f;
    public static final int ID_b2 = 0x00000000;
    public static final int ID_b3 = 0x00000007;
    public static final int ID_b4 = 0x00000022;
    public static final int ID_c = 0x00000001;
    public static final int ID_c0 = 0x00000023;
    public static final int ID_c1 = 0x00000010;
    public static final int ID_c2 = 0x00000001;
    public static final int ID_c4 = 0x00000023;
    public static final int ID_d0 = 0x00000024;
    public static final int ID_d1 = 0x00000013;
    public static final int ID_d2 = 0x00000002;
    public static final int ID_d3 = 0x00000000;
    public static final int ID_d4 = 0x00000024;
    public static final int ID_e = 0x00000000;
    public static final int ID_e0 = 0x00000025;
    public static final int ID_e1 = 0x00000014;
    public static final int ID_e3 = 0x00000001;
    public static final int ID_e4 = 0x00000025;
    public static final int ID_f = 0x00000001;
    public static final int ID_f0 = 0x00000027;
    public static final int ID_f2 = 0x00000000;
    public static final int ID_f3 = 0x00000002;
    public static final int ID_f4 = 0x00000026;
    public static final int ID_g = 0x00000002;
    public static final int ID_g0 = 0x00000028;
    public static final int ID_g1 = 0x00000000;
    public static final int ID_g3 = 0x00000003;
    public static final int ID_g4 = 0x00000027;
    public static final int ID_h = 0x00000003;
    public static final int ID_h0 = 0x00000029;
    public static final int ID_h1 = 0x00000001;
    /**
     * From ID_h2 = 0 the lowercase 2-suffix values rise by one for every letter through ID_z2 =
     * 0x12, nineteen names in a row.
     */
    public static final int ID_h2 = 0x00000000;
    public static final int ID_h3 = 0x00000004;
    public static final int ID_h4 = 0x00000028;
    public static final int ID_i = 0x00000004;
    public static final int ID_i1 = 0x00000002;
    public static final int ID_i2 = 0x00000001;
    public static final int ID_i3 = 0x00000005;
    public static final int ID_i4 = 0x00000029;
    public static final int ID_j = 0x00000005;
    public static final int ID_j0 = 0x00000000;
    public static final int ID_j2 = 0x00000002;
    public static final int ID_j3 = 0x00000006;
    public static final int ID_j4 = 0x0000002a;
    public static final int ID_k = 0x00000006;
    public static final int ID_k0 = 0x00000001;
    public static final int ID_k1 = 0x00000001;
    public static final int ID_k2 = 0x00000003;
    public static final int ID_k3 = 0x00000007;
    public static final int ID_k4 = 0x0000002b;
    public static final int ID_l = 0x00000007;
    public static final int ID_l0 = 0x00000002;
    public static final int ID_l1 = 0x00000002;
    public static final int ID_l2 = 0x00000004;
    public static final int ID_l3 = 0x00000008;
    public static final int ID_l4 = 0x0000002c;
    public static final int ID_m = 0x00000008;
    public static final int ID_m0 = 0x00000003;
    public static final int ID_m1 = 0x00000003;
    public static final int ID_m2 = 0x00000005;
    public static final int ID_m3 = 0x00000009;
    public static final int ID_m4 = 0x0000002d;
    public static final int ID_n = 0x00000009;
    public static final int ID_n0 = 0x00000004;
    public static final int ID_n1 = 0x00000004;
    public static final int ID_n2 = 0x00000006;
    public static final int ID_n3 = 0x0000000a;
    public static final int ID_n4 = 0x0000002e;
    public static final int ID_o = 0x0000000a;
    public static final int ID_o0 = 0x00000005;
    /**
     * ID_o1 jumps from ID_n1 = 4 straight to 6, so 5 is missing from this stretch; ID_y1 holds 5
     * in the later run that starts at ID_t1 = 0.
     */
    public static final int ID_o1 = 0x00000006;
    public static final int ID_o2 = 0x00000007;
    /**
     * ID_o3 = 0xc and ID_p3 = 0xe step by two where the neighbouring 3-suffix names step by one;
     * no lowercase 3-suffix name holds 0xb or 0xd.
     */
    public static final int ID_o3 = 0x0000000c;
    public static final int ID_o4 = 0x0000002f;
    public static final int ID_p = 0x0000000b;
    public static final int ID_p0 = 0x00000006;
    public static final int ID_p1 = 0x00000007;
    public static final int ID_p2 = 0x00000008;
    public static final int ID_p3 = 0x0000000e;
    public static final int ID_p4 = 0x00000030;
    public static final int ID_q1 = 0x00000008;
    public static final int ID_q2 = 0x00000009;
    public static final int ID_q4 = 0x00000031;
    public static final int ID_r = 0x00000003;
    public static final int ID_r0 = 0x00000000;
    public static final int ID_r1 = 0x00000009;
    public static final int ID_r2 = 0x0000000a;
    public static final int ID_r3 = 0x00000000;
    public static final int ID_r4 = 0x00000032;
    public static final int ID_s0 = 0x00000001;
    public static final int ID_s2 = 0x0000000b;
    public static final int ID_s4 = 0x00000033;
    public static final int ID_t = 0x00000000;
    public static final int ID_t1 = 0x00000000;
    public static final int ID_t2 = 0x0000000c;
    public static final int ID_t3 = 0x00000000;
    public static final int ID_t4 = 0x00000034;
    public static final int ID_u = 0x00000001;
    public static final int ID_u0 = 0x00000000;
    public static final int ID_u1 = 0x00000001;
    public static final int ID_u2 = 0x0000000d;
    public static final int ID_u3 = 0x00000001;
    /**
     * ID_u4 jumps to 0x37 after ID_t4 = 0x34, so no 4-suffix name holds 0x35 or 0x36. The run then
     * climbs by one to ID_z4 = 0x3c and continues through ID_A4 and ID_B4.
     */
    public static final int ID_u4 = 0x00000037;
    public static final int ID_v = 0x00000002;
    public static final int ID_v0 = 0x00000001;
    public static final int ID_v1 = 0x00000002;
    public static final int ID_v2 = 0x0000000e;
    public static final int ID_v3 = 0x00000002;
    public static final int ID_v4 = 0x00000038;
    public static final int ID_w = 0x00000003;
    public static final int ID_w0 = 0x00000002;
    public static final int ID_w1 = 0x00000003;
    public static final int ID_w2 = 0x0000000f;
    public static final int ID_w3 = 0x00000003;
    public static final int ID_w4 = 0x00000039;
    public static final int ID_x = 0x00000004;
    public static final int ID_x1 = 0x00000004;
    public static final int ID_x2 = 0x00000010;
    public static final int ID_x3 = 0x00000004;
    public static final int ID_x4 = 0x0000003a;
    public static final int ID_y = 0x00000005;
    public static final int ID_y0 = 0x00000000;
    public static final int ID_y1 = 0x00000005;
    public static final int ID_y2 = 0x00000011;
    public static final int ID_y3 = 0x00000005;
    public static final int ID_y4 = 0x0000003b;
    public static final int ID_z = 0x00000006;
    public static final int ID_z0 = 0x00000001;
    public static final int ID_z1 = 0x00000006;
    public static final int ID_z2 = 0x00000012;
    public static final int ID_z3 = 0x00000006;
    public static final int ID_z4 = 0x0000003c;
    /**
     * Array fields are not compile-time constants. Each is built once when the class initializes,
     * and every reader of the field gets that same array object.
     */
    public static final int[] IDS_a = { 2130903580, 2130903581 };
    /**
     * Thirteen entries. The pair 2130903758, 2130903761 recurs in IDS_s, IDS_L0, IDS_D1, IDS_g2
     * and IDS_s3, and it is the whole of IDS_T1.
     */
    public static final int[] IDS_d = { 16843840, 2130903111, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128, 2130903129, 2130903130, 2130903435, 2130903758, 2130903761 };
    /**
     * Thirteen entries: two values below 16843100 followed by eleven from 2130903166 upward.
     */
    public static final int[] IDS_q = { 16843071, 16843072, 2130903166, 2130903167, 2130903168, 2130903170, 2130903171, 2130903172, 2130903275, 2130903276, 2130903278, 2130903279, 2130903281 };
    /**
     * Forty-two entries: seven from 16842804 to 16843237, then thirty-five from 2130903187 to
     * 2130903881. 16843237 also appears in IDS_L0 and IDS_D1.
     */
    public static final int[] IDS_s = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903187, 2130903188, 2130903191, 2130903192, 2130903194, 2130903195, 2130903196, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903209, 2130903210, 2130903211, 2130903213, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903367, 2130903446, 2130903458, 2130903462, 2130903740, 2130903758, 2130903761, 2130903767, 2130903874, 2130903881 };
    /**
     * Seven entries; 2130903755 and 2130903774 are shared with IDS_f1.
     */
    public static final int[] IDS_i0 = { 2130903186, 2130903205, 2130903206, 2130903207, 2130903755, 2130903773, 2130903774 };
    public static final int[] IDS_q0 = { 2130903219, 2130903222 };
    public static final int[] IDS_t0 = { 2130903220, 2130903628, 2130903756 };
    public static final int[] IDS_x0 = { 2130903120, 2130903121 };
    /**
     * Its one value, 2130903120, is also the first entry of IDS_x0.
     */
    public static final int[] IDS_A0 = { 2130903120 };
    public static final int[] IDS_C0 = { 2130903503, 2130903586 };
    public static final int[] IDS_F0 = { 16843017, 16843264, 2130903432 };
    public static final int[] IDS_J0 = { 16843296 };
    /**
     * Twenty-one entries; the four consecutive values 16843191 through 16843194 also open IDS_s1.
     */
    public static final int[] IDS_L0 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903111, 2130903112, 2130903291, 2130903354, 2130903457, 2130903459, 2130903460, 2130903461, 2130903463, 2130903464, 2130903740, 2130903758, 2130903761, 2130903802, 2130903803 };
    public static final int[] IDS_f1 = { 2130903185, 2130903755, 2130903774 };
    public static final int[] IDS_j1 = { 16843277, 2130903316, 2130903317, 2130903318, 2130903319, 2130903672, 2130903730, 2130903967, 2130903968, 2130903969 };
    public static final int[] IDS_s1 = { 16843191, 16843192, 16843193, 16843194, 2130903487, 2130903496, 2130903497, 2130903504, 2130903505, 2130903509 };
    public static final int[] IDS_D1 = { 16843237, 2130903169, 2130903187, 2130903189, 2130903190, 2130903191, 2130903740, 2130903758, 2130903761, 2130903796, 2130903802, 2130903803 };
    /**
     * IDS_N1 and IDS_Q1 hold the same two values in the same order but are two distinct array
     * objects, so Arrays.equals is true for them while == is false.
     */
    public static final int[] IDS_N1 = { 2130903164, 2130903943 };
    public static final int[] IDS_Q1 = { 2130903164, 2130903943 };
    public static final int[] IDS_T1 = { 2130903758, 2130903761 };
    /**
     * IDS_W1 and IDS_a2 share their last two values and differ only in the first, 16843958 versus
     * 16842804.
     */
    public static final int[] IDS_W1 = { 16843958, 16844159, 2130903585 };
    public static final int[] IDS_a2 = { 16842804, 16844159, 2130903585 };
    public static final int[] IDS_e2 = { 2130903668 };
    /**
     * Twenty-three entries; its first value, 16842964, is also the first value of IDS_L0.
     */
    public static final int[] IDS_g2 = { 16842964, 16842973, 16843039, 2130903354, 2130903439, 2130903486, 2130903488, 2130903490, 2130903491, 2130903492, 2130903493, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903506, 2130903509, 2130903643, 2130903758, 2130903761 };
    /**
     * Its one value equals the middle entry of IDS_t0.
     */
    public static final int[] IDS_C2 = { 2130903628 };
    public static final int[] IDS_E2 = { 2130903483 };
    public static final int[] IDS_G2 = { 2130903127 };
    /**
     * Ten values from 2130903286 to 2130903296 with 2130903291 left out; that skipped value
     * appears in IDS_L0.
     */
    public static final int[] IDS_I2 = { 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296 };
    public static final int[] IDS_T2 = { 16843039, 2130903072, 2130903088, 2130903108, 2130903111, 2130903112, 2130903354, 2130903634 };
    /**
     * Sixteen entries: twelve below 16844200 and four from 2130903421 upward.
     */
    public static final int[] IDS_c3 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903421, 2130903430, 2130903849, 2130903878 };
    public static final int[] IDS_q3 = { 2130903876 };
    /**
     * Sixty-three entries, the longest array here; most of its larger values come in runs of
     * consecutive numbers, such as 2130903140 through 2130903150.
     */
    public static final int[] IDS_s3 = { 16842766, 16842906, 16843088, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903377, 2130903441, 2130903442, 2130903443, 2130903444, 2130903449, 2130903450, 2130903451, 2130903452, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903708, 2130903709, 2130903710, 2130903717, 2130903718, 2130903719, 2130903758, 2130903761, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903810, 2130903811, 2130903812 };
    /**
     * Three entries; 16842804 is also the first value of IDS_s and IDS_a2.
     */
    public static final int[] IDS_C4 = { 16842804, 2130903365, 2130903366 };
}
