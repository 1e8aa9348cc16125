/*
 * Moshi fills one list per season from the episodes object, matching JSON keys "1" to "30" to the
 * fields _1 to _30. A season key above 30 has no field and is dropped, and a season absent from
 * the reply leaves its field null. Callers reach a season either through its getter or through
 * callMethod with a name built as "get_" plus the season number, which finds the getter by
 * reflection.
 */
package com.velvenor.app.data.model.series.seriesInfo;

import com.squareup.moshi.Json;
import com.velvenor.app.data.model.series.EpisodeModel;

import java.util.List;

/**
 * Episodes keyed by season number ("1" to "30"); season N is read through get_N().
 */
public final class Episodes {
   @Json(name = "1") private List<EpisodeModel> _1;
   @Json(name = "2") private List<EpisodeModel> _2;
   @Json(name = "3") private List<EpisodeModel> _3;
   @Json(name = "4") private List<EpisodeModel> _4;
   @Json(name = "5") private List<EpisodeModel> _5;
   @Json(name = "6") private List<EpisodeModel> _6;
   @Json(name = "7") private List<EpisodeModel> _7;
   @Json(name = "8") private List<EpisodeModel> _8;
   @Json(name = "9") private List<EpisodeModel> _9;
   @Json(name = "10") private List<EpisodeModel> _10;
   @Json(name = "11") private List<EpisodeModel> _11;
   @Json(name = "12") private List<EpisodeModel> _12;
   @Json(name = "13") private List<EpisodeModel> _13;
   @Json(name = "14") private List<EpisodeModel> _14;
   @Json(name = "15") private List<EpisodeModel> _15;
   @Json(name = "16") private List<EpisodeModel> _16;
   @Json(name = "17") private List<EpisodeModel> _17;
   @Json(name = "18") private List<EpisodeModel> _18;
   @Json(name = "19") private List<EpisodeModel> _19;
   @Json(name = "20") private List<EpisodeModel> _20;
   @Json(name = "21") private List<EpisodeModel> _21;
   @Json(name = "22") private List<EpisodeModel> _22;
   @Json(name = "23") private List<EpisodeModel> _23;
   @Json(name = "24") private List<EpisodeModel> _24;
   @Json(name = "25") private List<EpisodeModel> _25;
   @Json(name = "26") private List<EpisodeModel> _26;
   @Json(name = "27") private List<EpisodeModel> _27;
   @Json(name = "28") private List<EpisodeModel> _28;
   @Json(name = "29") private List<EpisodeModel> _29;
   @Json(name = "30") private List<EpisodeModel> _30;

   /**
    * Each getter returns the parsed list itself, or null for a season the reply lacked.
    */
   public final List<EpisodeModel> get_1() { return this._1; }
   public final List<EpisodeModel> get_2() { return this._2; }
   public final List<EpisodeModel> get_3() { return this._3; }
   public final List<EpisodeModel> get_4() { return this._4; }
   public final List<EpisodeModel> get_5() { return this._5; }
   public final List<EpisodeModel> get_6() { return this._6; }
   public final List<EpisodeModel> get_7() { return this._7; }
   public final List<EpisodeModel> get_8() { return this._8; }
   public final List<EpisodeModel> get_9() { return this._9; }
   public final List<EpisodeModel> get_10() { return this._10; }
   public final List<EpisodeModel> get_11() { return this._11; }
   public final List<EpisodeModel> get_12() { return this._12; }
   public final List<EpisodeModel> get_13() { return this._13; }
   public final List<EpisodeModel> get_14() { return this._14; }
   public final List<EpisodeModel> get_15() { return this._15; }
   public final List<EpisodeModel> get_16() { return this._16; }
   public final List<EpisodeModel> get_17() { return this._17; }
   public final List<EpisodeModel> get_18() { return this._18; }
   public final List<EpisodeModel> get_19() { return this._19; }
   public final List<EpisodeModel> get_20() { return this._20; }
   public final List<EpisodeModel> get_21() { return this._21; }
   public final List<EpisodeModel> get_22() { return this._22; }
   public final List<EpisodeModel> get_23() { return this._23; }
   public final List<EpisodeModel> get_24() { return this._24; }
   public final List<EpisodeModel> get_25() { return this._25; }
   public final List<EpisodeModel> get_26() { return this._26; }
   public final List<EpisodeModel> get_27() { return this._27; }
   public final List<EpisodeModel> get_28() { return this._28; }
   public final List<EpisodeModel> get_29() { return this._29; }
   /**
    * Season 30 is the highest one reachable; later seasons of a longer series read as missing.
    */
   public final List<EpisodeModel> get_30() { return this._30; }

   /**
    * Calls the getter of that name, e.g. "get_2" for season 2.
    */
   @SuppressWarnings("unchecked")
   public final List<EpisodeModel> callMethod(String name) throws Exception {
      // getMethod finds only public methods by exact name with no parameters, so a name such as
      // "get_31" or "get_0" throws NoSuchMethodException. The unchecked cast holds for every get_N
      // shown, since each returns a List of EpisodeModel. A season the reply lacked gives null
      // rather than an empty list, so callers must check before iterating; for example
      // callMethod("get_2") on a reply with only season 1 returns null.
      return (List<EpisodeModel>) getClass().getMethod(name).invoke(this);
   }
}
