/*
 * Holds named int constants and no methods, so it is used only through its static fields. Values
 * rise strictly with the names in ASCII order, uppercase names first, so no two names share a
 * value.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, and no instance is needed since every
 * member is static.
 */
public abstract class MotionLayoutIds {
    /**
     * Each value is a compile-time constant: Java copies it into any class that reads it and it
     * may serve as a switch case label, so changing a value here reaches other classes only once
     * they are recompiled.
     */
    public static final int NO_DEBUG = 2131361827;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, while NO_DEBUG lies six
     * below SHOW_ALL with no name here for the values between.
     */
    public static final int SHOW_ALL = 2131361833;
    public static final int SHOW_PATH = 2131361834;
    public static final int SHOW_PROGRESS = 2131361835;
    public static final int above = 2131361848;
    public static final int accelerate = 2131361851;
    /**
     * actionDown, actionDownUp and actionUp are one apart, as are animateToEnd and animateToStart
     * further down; such runs follow name spelling alone.
     */
    public static final int actionDown = 2131361920;
    public static final int actionDownUp = 2131361921;
    public static final int actionUp = 2131361922;
    public static final int aligned = 2131361977;
    public static final int allStates = 2131361979;
    public static final int animateToEnd = 2131362002;
    public static final int animateToStart = 2131362003;
    public static final int antiClockwise = 2131362005;
    public static final int anticipate = 2131362006;
    public static final int asConfigured = 2131362097;
    public static final int auto = 2131362109;
    /**
     * The three autoComplete names are consecutive, as are jumpToEnd and jumpToStart and the two
     * neverComplete names further down.
     */
    public static final int autoComplete = 2131362110;
    public static final int autoCompleteToEnd = 2131362111;
    public static final int autoCompleteToStart = 2131362112;
    public static final int axisRelative = 2131362120;
    public static final int baseline = 2131362139;
    public static final int below = 2131362201;
    public static final int bestChoice = 2131362202;
    public static final int bottom = 2131362281;
    public static final int bounce = 2131362288;
    public static final int callMeasure = 2131362702;
    public static final int carryVelocity = 2131362784;
    public static final int center = 2131362813;
    public static final int chain = 2131362823;
    public static final int chain2 = 2131362824;
    public static final int clockwise = 2131362926;
    public static final int closest = 2131362937;
    public static final int constraint = 2131363015;
    public static final int continuousVelocity = 2131363046;
    public static final int cos = 2131363056;
    public static final int currentState = 2131363104;
    public static final int decelerate = 2131363132;
    public static final int decelerateAndComplete = 2131363133;
    public static final int deltaRelative = 2131363146;
    /**
     * The eight drag names, dragAnticlockwise through dragUp, hold the unbroken run 2131363245 to
     * 2131363252, in the same order as their names.
     */
    public static final int dragAnticlockwise = 2131363245;
    public static final int dragClockwise = 2131363246;
    public static final int dragDown = 2131363247;
    public static final int dragEnd = 2131363248;
    public static final int dragLeft = 2131363249;
    public static final int dragRight = 2131363250;
    public static final int dragStart = 2131363251;
    public static final int dragUp = 2131363252;
    /**
     * easeIn, easeInOut, easeOut and east are four consecutive values even though east lacks the
     * ease prefix, so closeness of values implies nothing beyond name order.
     */
    public static final int easeIn = 2131363273;
    public static final int easeInOut = 2131363274;
    public static final int easeOut = 2131363275;
    public static final int east = 2131363276;
    public static final int end = 2131363320;
    public static final int flip = 2131363532;
    public static final int frost = 2131363664;
    public static final int gone = 2131363731;
    public static final int honorRequest = 2131363847;
    public static final int horizontal = 2131363855;
    public static final int horizontal_only = 2131363856;
    public static final int ignore = 2131363890;
    public static final int ignoreRequest = 2131363891;
    public static final int immediateStop = 2131364060;
    public static final int included = 2131364066;
    public static final int invisible = 2131364085;
    public static final int jumpToEnd = 2131364100;
    public static final int jumpToStart = 2131364101;
    public static final int layout = 2131364369;
    public static final int left = 2131364392;
    public static final int linear = 2131364416;
    /**
     * match_constraint and match_parent are one apart, while wrap_content sits far above them.
     */
    public static final int match_constraint = 2131364540;
    public static final int match_parent = 2131364541;
    public static final int middle = 2131364617;
    public static final int motion_base = 2131364640;
    public static final int neverCompleteToEnd = 2131364724;
    public static final int neverCompleteToStart = 2131364725;
    public static final int noState = 2131364735;
    public static final int none = 2131364737;
    public static final int normal = 2131364738;
    public static final int north = 2131364739;
    public static final int overshoot = 2131364843;
    public static final int packed = 2131364850;
    public static final int parent = 2131364873;
    public static final int parentRelative = 2131364876;
    public static final int path = 2131364882;
    public static final int pathRelative = 2131364883;
    public static final int percent = 2131364912;
    public static final int position = 2131364997;
    public static final int postLayout = 2131364998;
    public static final int rectangles = 2131365106;
    public static final int reverseSawtooth = 2131365156;
    public static final int right = 2131365163;
    public static final int sawtooth = 2131365220;
    public static final int sharedValueSet = 2131365328;
    public static final int sharedValueUnset = 2131365329;
    public static final int sin = 2131365375;
    public static final int skipped = 2131365387;
    public static final int south = 2131365429;
    public static final int spline = 2131365443;
    public static final int spread = 2131365449;
    public static final int spread_inside = 2131365450;
    public static final int spring = 2131365451;
    public static final int square = 2131365453;
    public static final int standard = 2131365467;
    public static final int start = 2131365474;
    public static final int startHorizontal = 2131365475;
    public static final int startVertical = 2131365478;
    public static final int staticLayout = 2131365482;
    public static final int staticPostLayout = 2131365483;
    public static final int stop = 2131365501;
    public static final int top = 2131365738;
    public static final int triangle = 2131365785;
    /**
     * vertical and vertical_only are two apart, so the values are not packed: a gap between
     * neighbours carries no constant in this class.
     */
    public static final int vertical = 2131366114;
    public static final int vertical_only = 2131366116;
    public static final int view_transition = 2131366159;
    public static final int visible = 2131366169;
    public static final int west = 2131366239;
    public static final int wrap = 2131366286;
    public static final int wrap_content = 2131366287;
    public static final int wrap_content_constrained = 2131366288;
    /**
     * x_left and x_right are the last pair, one apart, and x_right holds the largest value in the
     * class.
     */
    public static final int x_left = 2131366298;
    public static final int x_right = 2131366299;
}
