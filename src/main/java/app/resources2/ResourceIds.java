package app.resources2;

// Raw Android resource ids used by the app.
public final class ResourceIds {

    /**
     * Each value must equal the id that the Android resource build generated for the same build.
     * If resources are added, removed or reordered, the ids can shift and these constants will
     * then point at a different resource or at none.
     */
    public static final int resourceId2131886135 = 2131886135;

    public static final int resourceId2131886108 = 2131886108;

    public static final int resourceId2131886115 = 2131886115;

    public static final int resourceId2131886116 = 2131886116;

    public static final int resourceId2131886124 = 2131886124;

    public static final int resourceId2131886126 = 2131886126;

    public static final int resourceId2131886125 = 2131886125;

    public static final int resourceId2131886127 = 2131886127;

    public static final int resourceId2131886130 = 2131886130;

    public static final int resourceId2131886136 = 2131886136;

    public static final int resourceId2131886146 = 2131886146;

    public static final int resourceId2131886148 = 2131886148;

    public static final int resourceId2131886164 = 2131886164;

    public static final int resourceId2131886152 = 2131886152;

    public static final int resourceId2131886167 = 2131886167;

    public static final int resourceId2131886169 = 2131886169;

    public static final int resourceId2131886173 = 2131886173;

    public static final int resourceId2131886170 = 2131886170;

    public static final int resourceId2131886177 = 2131886177;

    public static final int resourceId2131886236 = 2131886236;

    public static final int resourceId2131886179 = 2131886179;

    public static final int resourceId2131886178 = 2131886178;

    public static final int resourceId2131886180 = 2131886180;

    public static final int resourceId2131886235 = 2131886235;

    public static final int resourceId2131886239 = 2131886239;

    public static final int resourceId2131886237 = 2131886237;

    public static final int resourceId2131886240 = 2131886240;

    public static final int resourceId2131886249 = 2131886249;

    public static final int resourceId2131886248 = 2131886248;

    public static final int resourceId2131886266 = 2131886266;

    public static final int resourceId2131886267 = 2131886267;

    public static final int resourceId2131886399 = 2131886399;

    public static final int resourceId2131886379 = 2131886379;

    public static final int resourceId2131886295 = 2131886295;

    public static final int resourceId2131886329 = 2131886329;

    public static final int resourceId2131886368 = 2131886368;

    public static final int resourceId2131886380 = 2131886380;

    public static final int resourceId2131886389 = 2131886389;

    public static final int resourceId2131886391 = 2131886391;

    public static final int resourceId2131886390 = 2131886390;

    public static final int resourceId2131886397 = 2131886397;

    public static final int resourceId2131886398 = 2131886398;

    public static final int resourceId2131886408 = 2131886408;

    public static final int resourceId2131886403 = 2131886403;

    public static final int resourceId2131886400 = 2131886400;

    public static final int resourceId2131886404 = 2131886404;

    public static final int resourceId2131886409 = 2131886409;

    public static final int resourceId2131886411 = 2131886411;

    public static final int resourceId2131886412 = 2131886412;

    public static final int resourceId2131886413 = 2131886413;

    public static final int resourceId2131886414 = 2131886414;

    public static final int resourceId2131886415 = 2131886415;

    public static final int resourceId2131886416 = 2131886416;

    public static final int resourceId2131886417 = 2131886417;

    public static final int resourceId2131886418 = 2131886418;

    public static final int resourceId2131886419 = 2131886419;

    public static final int resourceId2131886420 = 2131886420;

    public static final int resourceId2131886422 = 2131886422;

    public static final int resourceId2131886421 = 2131886421;

    public static final int resourceId2131886423 = 2131886423;

    public static final int resourceId2131886424 = 2131886424;

    /**
     * Every value in this class is unique. Adding a field that repeats an existing id would give
     * two names for one resource.
     */
    public static final int resourceId2131886483 = 2131886483;

    public static final int resourceId2131886468 = 2131886468;

    public static final int resourceId2131886463 = 2131886463;

    public static final int resourceId2131886464 = 2131886464;

    public static final int resourceId2131886467 = 2131886467;

    public static final int resourceId2131886472 = 2131886472;

    public static final int resourceId2131886469 = 2131886469;

    public static final int resourceId2131886474 = 2131886474;

    public static final int resourceId2131886475 = 2131886475;

    public static final int resourceId2131886477 = 2131886477;

    public static final int resourceId2131886479 = 2131886479;

    public static final int resourceId2131886480 = 2131886480;

    public static final int resourceId2131886497 = 2131886497;

    public static final int resourceId2131886488 = 2131886488;

    public static final int resourceId2131886484 = 2131886484;

    public static final int resourceId2131886491 = 2131886491;

    public static final int resourceId2131886501 = 2131886501;

    public static final int resourceId2131886498 = 2131886498;

    public static final int resourceId2131886502 = 2131886502;

    public static final int resourceId2131886503 = 2131886503;

    public static final int resourceId2131886507 = 2131886507;

    public static final int resourceId2131886504 = 2131886504;

    public static final int resourceId2131886508 = 2131886508;

    public static final int resourceId2131886478 = 2131886478;

    public static final int resourceId2131886513 = 2131886513;

    public static final int resourceId2131886510 = 2131886510;

    public static final int resourceId2131886511 = 2131886511;

    public static final int resourceId2131886512 = 2131886512;

    public static final int resourceId2131886487 = 2131886487;

    public static final int resourceId2131886514 = 2131886514;

    public static final int resourceId2131886515 = 2131886515;

    public static final int resourceId2131886486 = 2131886486;

    public static final int resourceId2131886494 = 2131886494;

    public static final int resourceId2131886461 = 2131886461;

    public static final int resourceId2131886410 = 2131886410;

    public static final int resourceId2131886437 = 2131886437;

    public static final int resourceId2131886438 = 2131886438;

    public static final int resourceId2131886439 = 2131886439;

    public static final int resourceId2131886440 = 2131886440;

    public static final int resourceId2131886444 = 2131886444;

    public static final int resourceId2131886443 = 2131886443;

    public static final int resourceId2131886441 = 2131886441;

    public static final int resourceId2131886460 = 2131886460;

    public static final int resourceId2131886455 = 2131886455;

    public static final int resourceId2131886448 = 2131886448;

    public static final int resourceId2131886454 = 2131886454;

    public static final int resourceId2131886435 = 2131886435;

    public static final int resourceId2131886445 = 2131886445;

    public static final int resourceId2131886446 = 2131886446;

    public static final int resourceId2131886447 = 2131886447;

    public static final int resourceId2131886442 = 2131886442;

    public static final int resourceId2131886459 = 2131886459;

    /**
     * Every value stays below Integer.MAX_VALUE (2147483647), so it fits in a Java int with no
     * sign change. For example, 2131886436 is positive as written.
     */
    public static final int resourceId2131886436 = 2131886436;
}
