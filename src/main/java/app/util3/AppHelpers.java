/*
 * Formats an integer money amount as text under an Account2's symbol, separator, precision and
 * rounding settings; marks label names found in text with HighlightSpan spans; turns a
 * "HH:MM"-shaped time into 12-hour form; and maps small integer codes (widget style, custom
 * colour, icon) to Android resource ids or theme colours. highlightMatches is the main consumer of
 * the other helpers: it takes its icon from getIconRes, its text from toSpacedWords and its two
 * colours from customColorWithAlpha and resolveCustomColor, which both go through
 * getCustomColorAttr and resolveThemeColor. The only shared state is the constant icons table. The
 * code-to-resource lookups throw IllegalArgumentException for codes outside their switch cases or
 * range.
 */
package app.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.model.Account2;
import app.model.LabelItem;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.pelledor.R;

import span.HighlightSpan;
import dc.d0_2;
import dc.g_2;
import td.i_2;
import z.k_2;

/**
 * Declared abstract and holding only static members, so callers use the methods through the class
 * and never create an instance.
 */
public abstract class AppHelpers {
    /**
     * Positions in this array are addressed by a 1-based icon code through getIconRes, and
     * LabelItem.icon values are read that way in highlightMatches. Inserting or reordering entries
     * changes which drawable every existing code yields. Appending keeps existing codes, but
     * getIconRes still rejects any code above 385 until its bound is raised.
     */
    public final static Integer[] icons = new Integer[]{
            R.drawable.ic_new_tag,
            R.drawable.ic_new_blind,
            R.drawable.ic_new_elderly,
            R.drawable.ic_new_elderly_woman,
            R.drawable.ic_new_emoji_people,
            R.drawable.ic_new_man,
            R.drawable.ic_new_woman,
            R.drawable.ic_new_pregnant_woman,
            R.drawable.ic_new_wc,
            R.drawable.ic_new_bomb,
            R.drawable.ic_new_cardiology,
            R.drawable.ic_new_chess,
            R.drawable.ic_new_clean_hands,
            R.drawable.ic_new_cookie,
            R.drawable.ic_new_cruelty_free,
            R.drawable.ic_new_deceased,
            R.drawable.ic_new_dentistry,
            R.drawable.ic_new_diamond,
            R.drawable.ic_new_diversity_1,
            R.drawable.ic_new_diversity_3,
            R.drawable.ic_new_eco,
            R.drawable.ic_new_egg,
            R.drawable.ic_new_egg_alt,
            R.drawable.ic_new_emoji_food_beverage,
            R.drawable.ic_new_emoji_nature,
            R.drawable.ic_new_emoji_objects,
            R.drawable.ic_new_emoji_transportation,
            R.drawable.ic_new_eyeglasses,
            R.drawable.ic_new_face,
            R.drawable.ic_new_face_4,
            R.drawable.ic_new_face_6,
            R.drawable.ic_new_child_care,
            R.drawable.ic_new_forest,
            R.drawable.ic_new_garden_cart,
            R.drawable.ic_new_gavel,
            R.drawable.ic_new_person,
            R.drawable.ic_new_group,
            R.drawable.ic_new_groups,
            R.drawable.ic_new_handshake,
            R.drawable.ic_new_helicopter,
            R.drawable.ic_new_health_and_safety,
            R.drawable.ic_new_medical_information,
            R.drawable.ic_new_fluid,
            R.drawable.ic_new_medication,
            R.drawable.ic_new_medication_liquid,
            R.drawable.ic_new_labs,
            R.drawable.ic_new_mixture_med,
            R.drawable.ic_new_stethoscope,
            R.drawable.ic_new_syringe,
            R.drawable.ic_new_pediatrics,
            R.drawable.ic_new_monitor_heart,
            R.drawable.ic_new_oral_disease,
            R.drawable.ic_new_healing,
            R.drawable.ic_new_military_tech,
            R.drawable.ic_new_pets,
            R.drawable.ic_new_potted_plant,
            R.drawable.ic_new_psychiatry,
            R.drawable.ic_new_prescriptions,
            R.drawable.ic_new_pill,
            R.drawable.ic_new_psychology,
            R.drawable.ic_new_psychology_alt,
            R.drawable.ic_new_public,
            R.drawable.ic_new_rainy,
            R.drawable.ic_new_recycling,
            R.drawable.ic_new_rocket_launch,
            R.drawable.ic_new_sanitizer,
            R.drawable.ic_new_sentiment_dissatisfied,
            R.drawable.ic_new_sentiment_extremely_dissatisfied,
            R.drawable.ic_new_sentiment_satisfied,
            R.drawable.ic_new_sentiment_very_satisfied,
            R.drawable.ic_new_sick,
            R.drawable.ic_new_share,
            R.drawable.ic_new_strategy,
            R.drawable.ic_new_sunny,
            R.drawable.ic_new_thunderstorm,
            R.drawable.ic_new_air,
            R.drawable.ic_new_sword_rose,
            R.drawable.ic_new_thumb_down,
            R.drawable.ic_new_thumb_up,
            R.drawable.ic_new_vaping_rooms,
            R.drawable.ic_new_smoking_rooms,
            R.drawable.ic_new_water_drop,
            R.drawable.ic_new_bathroom,
            R.drawable.ic_new_bathtub,
            R.drawable.ic_new_bed,
            R.drawable.ic_new_bedroom_baby,
            R.drawable.ic_new_blender,
            R.drawable.ic_new_chair,
            R.drawable.ic_new_checkroom,
            R.drawable.ic_new_coffee,
            R.drawable.ic_new_coffee_maker,
            R.drawable.ic_new_cooking,
            R.drawable.ic_new_deck,
            R.drawable.ic_new_dining,
            R.drawable.ic_new_flatware,
            R.drawable.ic_new_door_front,
            R.drawable.ic_new_crib,
            R.drawable.ic_new_electric_bolt,
            R.drawable.ic_new_garage,
            R.drawable.ic_new_garage_home,
            R.drawable.ic_new_house,
            R.drawable.ic_new_cottage,
            R.drawable.ic_new_home,
            R.drawable.ic_new_villa,
            R.drawable.ic_new_real_estate_agent,
            R.drawable.ic_new_grass,
            R.drawable.ic_new_highlight,
            R.drawable.ic_new_hot_tub,
            R.drawable.ic_new_kettle,
            R.drawable.ic_new_kitchen,
            R.drawable.ic_new_microwave,
            R.drawable.ic_new_mode_fan,
            R.drawable.ic_new_mode_heat,
            R.drawable.ic_new_mop,
            R.drawable.ic_new_outdoor_grill,
            R.drawable.ic_new_shower,
            R.drawable.ic_new_skillet,
            R.drawable.ic_new_scale,
            R.drawable.ic_new_soap,
            R.drawable.ic_new_styler,
            R.drawable.ic_new_thermometer,
            R.drawable.ic_new_umbrella,
            R.drawable.ic_new_yard,
            R.drawable.ic_new_floor_lamp,
            R.drawable.ic_new_laundry,
            R.drawable.ic_new_self_care,
            R.drawable.ic_new_shield_with_heart,
            R.drawable.ic_new_stadia_controller,
            R.drawable.ic_new_tools_ladder,
            R.drawable.ic_new_tools_power_drill,
            R.drawable.ic_new_architecture,
            R.drawable.ic_new_bath_public_large,
            R.drawable.ic_new_biotech,
            R.drawable.ic_new_cake,
            R.drawable.ic_new_campaign,
            R.drawable.ic_new_camping,
            R.drawable.ic_new_confirmation_number,
            R.drawable.ic_new_construction,
            R.drawable.ic_new_downhill_skiing,
            R.drawable.ic_new_engineering,
            R.drawable.ic_new_exercise,
            R.drawable.ic_new_family_link,
            R.drawable.ic_new_fertile,
            R.drawable.ic_new_hiking,
            R.drawable.ic_new_ice_skating,
            R.drawable.ic_new_kayaking,
            R.drawable.ic_new_kitesurfing,
            R.drawable.ic_new_mindfulness,
            R.drawable.ic_new_nordic_walking,
            R.drawable.ic_new_paragliding,
            R.drawable.ic_new_personal_injury,
            R.drawable.ic_new_phishing,
            R.drawable.ic_new_piano,
            R.drawable.ic_new_play_shapes,
            R.drawable.ic_new_readiness_score,
            R.drawable.ic_new_rewarded_ads,
            R.drawable.ic_new_roller_skating,
            R.drawable.ic_new_rowing,
            R.drawable.ic_new_school,
            R.drawable.ic_new_science,
            R.drawable.ic_new_scuba_diving,
            R.drawable.ic_new_self_improvement,
            R.drawable.ic_new_skateboarding,
            R.drawable.ic_new_sledding,
            R.drawable.ic_new_snowboarding,
            R.drawable.ic_new_snowshoeing,
            R.drawable.ic_new_sports,
            R.drawable.ic_new_sports_baseball,
            R.drawable.ic_new_sports_basketball,
            R.drawable.ic_new_sports_esports,
            R.drawable.ic_new_sports_football,
            R.drawable.ic_new_sports_golf,
            R.drawable.ic_new_sports_gymnastics,
            R.drawable.ic_new_sports_handball,
            R.drawable.ic_new_sports_kabaddi,
            R.drawable.ic_new_sports_martial_arts,
            R.drawable.ic_new_sports_mma,
            R.drawable.ic_new_sports_motorsports,
            R.drawable.ic_new_sports_rugby,
            R.drawable.ic_new_sports_score,
            R.drawable.ic_new_sports_soccer,
            R.drawable.ic_new_sports_tennis,
            R.drawable.ic_new_sports_volleyball,
            R.drawable.ic_new_sprint,
            R.drawable.ic_new_steps,
            R.drawable.ic_new_stress_management,
            R.drawable.ic_new_surfing,
            R.drawable.ic_new_swords,
            R.drawable.ic_new_theaters,
            R.drawable.ic_new_toys,
            R.drawable.ic_new_trophy,
            R.drawable.ic_new_volunteer_activism,
            R.drawable.ic_new_water,
            R.drawable.ic_new_water_full,
            R.drawable.ic_new_account_balance,
            R.drawable.ic_new_account_balance_wallet,
            R.drawable.ic_new_analytics,
            R.drawable.ic_new_atm,
            R.drawable.ic_new_box,
            R.drawable.ic_new_calculate,
            R.drawable.ic_new_card_membership,
            R.drawable.ic_new_cases,
            R.drawable.ic_new_credit_card,
            R.drawable.ic_new_currency_exchange,
            R.drawable.ic_new_domain,
            R.drawable.ic_new_finance,
            R.drawable.ic_new_loyalty,
            R.drawable.ic_new_order_approve,
            R.drawable.ic_new_request_quote,
            R.drawable.ic_new_assured_workload,
            R.drawable.ic_new_payments,
            R.drawable.ic_new_pie_chart,
            R.drawable.ic_new_query_stats,
            R.drawable.ic_new_receipt,
            R.drawable.ic_new_receipt_long,
            R.drawable.ic_new_redeem,
            R.drawable.ic_new_savings,
            R.drawable.ic_new_sell,
            R.drawable.ic_new_shopping_bag,
            R.drawable.ic_new_shopping_basket,
            R.drawable.ic_new_shopping_cart,
            R.drawable.ic_new_store,
            R.drawable.ic_new_storefront,
            R.drawable.ic_new_toll,
            R.drawable.ic_new_trending_up,
            R.drawable.ic_new_trolley,
            R.drawable.ic_new_wallet,
            R.drawable.ic_new_work,
            R.drawable.ic_new_assist_walker,
            R.drawable.ic_new_baby_changing_station,
            R.drawable.ic_new_business_center,
            R.drawable.ic_new_cleaning_services,
            R.drawable.ic_new_dry_cleaning,
            R.drawable.ic_new_explore,
            R.drawable.ic_new_factory,
            R.drawable.ic_new_fastfood,
            R.drawable.ic_new_fire_truck,
            R.drawable.ic_new_handyman,
            R.drawable.ic_new_home_work,
            R.drawable.ic_new_local_activity,
            R.drawable.ic_new_local_car_wash,
            R.drawable.ic_new_local_convenience_store,
            R.drawable.ic_new_local_florist,
            R.drawable.ic_new_local_gas_station,
            R.drawable.ic_new_local_laundry_service,
            R.drawable.ic_new_local_library,
            R.drawable.ic_new_local_mall,
            R.drawable.ic_new_local_parking,
            R.drawable.ic_new_local_police,
            R.drawable.ic_new_local_post_office,
            R.drawable.ic_new_map,
            R.drawable.ic_new_medical_services,
            R.drawable.ic_new_castle,
            R.drawable.ic_new_church,
            R.drawable.ic_new_synagogue,
            R.drawable.ic_new_temple_hindu,
            R.drawable.ic_new_mosque,
            R.drawable.ic_new_stadium,
            R.drawable.ic_new_theater_comedy,
            R.drawable.ic_new_my_location,
            R.drawable.ic_new_park,
            R.drawable.ic_new_person_pin_circle,
            R.drawable.ic_new_pest_control_rodent,
            R.drawable.ic_new_pet_supplies,
            R.drawable.ic_new_plumbing,
            R.drawable.ic_new_carpenter,
            R.drawable.ic_new_sos,
            R.drawable.ic_new_traffic,
            R.drawable.ic_new_agriculture,
            R.drawable.ic_new_ambulance,
            R.drawable.ic_new_commute,
            R.drawable.ic_new_directions_boat,
            R.drawable.ic_new_directions_bus,
            R.drawable.ic_new_directions_car,
            R.drawable.ic_new_directions_subway,
            R.drawable.ic_new_directions_bike,
            R.drawable.ic_new_directions_walk,
            R.drawable.ic_new_directions_run,
            R.drawable.ic_new_hail,
            R.drawable.ic_new_electric_bike,
            R.drawable.ic_new_electric_car,
            R.drawable.ic_new_electric_moped,
            R.drawable.ic_new_electric_scooter,
            R.drawable.ic_new_flight,
            R.drawable.ic_new_flight_takeoff,
            R.drawable.ic_new_local_shipping,
            R.drawable.ic_new_local_taxi,
            R.drawable.ic_new_motorcycle,
            R.drawable.ic_new_pedal_bike,
            R.drawable.ic_new_sailing,
            R.drawable.ic_new_snowmobile,
            R.drawable.ic_new_subway,
            R.drawable.ic_new_train,
            R.drawable.ic_new_tram,
            R.drawable.ic_new_transportation,
            R.drawable.ic_new_two_wheeler,
            R.drawable.ic_new_airplane_ticket,
            R.drawable.ic_new_apartment,
            R.drawable.ic_new_attractions,
            R.drawable.ic_new_beach_access,
            R.drawable.ic_new_local_pizza,
            R.drawable.ic_new_soup_kitchen,
            R.drawable.ic_new_takeout_dining,
            R.drawable.ic_new_wine_bar,
            R.drawable.ic_new_brunch_dining,
            R.drawable.ic_new_concierge,
            R.drawable.ic_new_dinner_dining,
            R.drawable.ic_new_lunch_dining,
            R.drawable.ic_new_ramen_dining,
            R.drawable.ic_new_room_service,
            R.drawable.ic_new_restaurant,
            R.drawable.ic_new_restaurant_menu,
            R.drawable.ic_new_family_restroom,
            R.drawable.ic_new_festival,
            R.drawable.ic_new_fitness_center,
            R.drawable.ic_new_golf_course,
            R.drawable.ic_new_hotel,
            R.drawable.ic_new_icecream,
            R.drawable.ic_new_liquor,
            R.drawable.ic_new_local_bar,
            R.drawable.ic_new_local_cafe,
            R.drawable.ic_new_location_city,
            R.drawable.ic_new_luggage,
            R.drawable.ic_new_nightlife,
            R.drawable.ic_new_night_shelter,
            R.drawable.ic_new_pool,
            R.drawable.ic_new_spa,
            R.drawable.ic_new_sports_bar,
            R.drawable.ic_new_travel,
            R.drawable.ic_new_call,
            R.drawable.ic_new_chat,
            R.drawable.ic_new_import_contacts,
            R.drawable.ic_new_auto_stories,
            R.drawable.ic_new_book_2,
            R.drawable.ic_new_mail,
            R.drawable.ic_new_notifications,
            R.drawable.ic_new_phone_in_talk,
            R.drawable.ic_new_mic,
            R.drawable.ic_new_movie,
            R.drawable.ic_new_music_note,
            R.drawable.ic_new_radio,
            R.drawable.ic_new_brush,
            R.drawable.ic_new_camera,
            R.drawable.ic_new_landscape,
            R.drawable.ic_new_nature,
            R.drawable.ic_new_nature_people,
            R.drawable.ic_new_palette,
            R.drawable.ic_new_photo_camera,
            R.drawable.ic_new_wallpaper,
            R.drawable.ic_new_checklist,
            R.drawable.ic_new_format_list_bulleted,
            R.drawable.ic_new_folder_open,
            R.drawable.ic_new_badge,
            R.drawable.ic_new_e911_emergency,
            R.drawable.ic_new_encrypted,
            R.drawable.ic_new_security,
            R.drawable.ic_new_shield,
            R.drawable.ic_new_shield_person,
            R.drawable.ic_new_vpn_key,
            R.drawable.ic_new_lock,
            R.drawable.ic_new_alarm,
            R.drawable.ic_new_all_inclusive,
            R.drawable.ic_new_bookmark,
            R.drawable.ic_new_build,
            R.drawable.ic_new_category,
            R.drawable.ic_new_interests,
            R.drawable.ic_new_celebration,
            R.drawable.ic_new_event,
            R.drawable.ic_new_language,
            R.drawable.ic_new_support,
            R.drawable.ic_new_balance,
            R.drawable.ic_new_fax,
            R.drawable.ic_new_headphones,
            R.drawable.ic_new_laptop_mac,
            R.drawable.ic_new_desktop_windows,
            R.drawable.ic_new_phone_android,
            R.drawable.ic_new_point_of_sale,
            R.drawable.ic_new_print,
            R.drawable.ic_new_watch,
            R.drawable.ic_new_router,
            R.drawable.ic_new_signal_cellular_alt,
            R.drawable.ic_new_wifi,
            R.drawable.ic_new_delete,
            R.drawable.ic_new_favorite,
            R.drawable.ic_new_grade
    };
    /**
     * l is a count of the smallest unit, with account.precision implied decimal places. The output
     * is built left to right: sign, optional prefix symbol, digits with grouping and decimal
     * separators, then optional suffix symbol. For example, l = 1234567 with precision 2, format
     * 1, no rounding and no symbol gives "12,345.67".
     */
    public static final String formatAmount(long l, final Account2 account, boolean round) {
        final StringBuilder sb = new StringBuilder();
        // The sign is read from l before Math.abs below, so the minus sign comes before a prefix
        // symbol rather than after it.
        boolean negative = l < 0;
        if (negative) sb.append("-");
        // A symbol is written only when it is non-null and i_2.O0(account.symbol) is false.
        // symbolAfter decides whether it goes here or at the end, and space puts one blank between
        // the symbol and the digits.
        if (!account.symbolAfter && !(account.symbol == null || i_2.O0(account.symbol))) {
            sb.append(account.symbol);
            if (account.space) sb.append(" ");
        }
        // first: grouping separator, second: decimal separator
        Pair separators;
        // Codes 1 and 6 get the same separator pair and differ only in the grouping pattern used
        // in the digit loop. Any other code throws before a digit is written, and the prefix
        // already in sb is discarded with the exception.
        switch (account.format) {
            case 1:
                separators = new Pair(",", ".");
                break;
            case 2:
                separators = new Pair(".", ",");
                break;
            case 3:
                separators = new Pair(" ", ".");
                break;
            case 4:
                separators = new Pair(" ", ",");
                break;
            case 5:
                separators = new Pair("'", ".");
                break;
            case 6:
                separators = new Pair(",", ".");
                break;
            default:
                throw new IllegalArgumentException();
        }
        // From here on balanceStr holds digits only. Every later index and length is measured on
        // it, and rounding may replace it with a shorter or longer digit string.
        String balanceStr = String.valueOf(Math.abs(l));
        // decimals counts how many trailing characters of balanceStr follow the decimal separator.
        int decimals = account.precision;
        // Rounding is skipped when round is false or roundDecimals is negative. In that case the
        // full account.precision are shown.
        if (round && account.rounding >= 0) {
            // drop the extra decimal digits, rounding half up on the first dropped digit
            int digitsToRound = balanceStr.length() - (account.precision - account.rounding);
            // digitsToRound is the number of leading characters that survive: the length minus the
            // precision - rounding digits being removed. With precision 2, rounding 0 and "12345"
            // it is 5 - 2 = 3, so index 3 is the first removed character.
            if (digitsToRound >= 0) {
                // When digitsToRound equals the length (rounding equal to precision), no character
                // follows the kept part. lastDigit is then 0 and no carry happens.
                int lastDigit = digitsToRound < balanceStr.length() ? g_2.G(balanceStr.charAt(digitsToRound)) : 0;
                int carry = (lastDigit >= 5) ? 1 : 0;
                // When digitsToRound is 0, every digit is removed and kept becomes "0". The
                // character at index 0 alone then decides the carry: for "75" with precision 2 and
                // rounding 0, index 0 is examined and kept may become "1".
                String kept = digitsToRound > 0 ? i_2.g1(balanceStr, d0_2.q0(0, digitsToRound)) : "0";
                // BigInteger adds one to a kept part of any length. The carry can run through
                // nines and lengthen the string ("999" becomes "1000"), which moves
                // integersDigitCount and so the grouping positions below.
                balanceStr = carry == 1 ? new BigInteger(kept).add(BigInteger.ONE).toString() : kept;
            } else {
                // A negative digitsToRound means the amount has fewer digits than are being
                // removed. For "5" with precision 3 and rounding 0 it is 1 - 3 = -2, and the
                // result is "0" without any digit being examined.
                balanceStr = "0";
            }
            // From here on, the rounded scale replaces account.precision. The zero padding and the
            // decimal separator position both depend on it.
            decimals = account.rounding;
        }
        // integersDigitCount is the index in balanceStr where the decimal separator goes. When
        // decimals is 0 it equals the length, so the loop never reaches it and no decimal
        // separator is printed.
        int integersDigitCount = balanceStr.length() - decimals;
        // offset is the size of the first, possibly short, group of integer digits. With 5 integer
        // digits it is 2, so the first grouping separator goes before index 2. Java's % keeps the
        // dividend's sign, so with no integer digits offset can be negative. This does no harm,
        // because i <= integerPartLength then fails for every i > 0.
        int offset = (balanceStr.length() - decimals) % 3;
        int integerPartLength = (balanceStr.length() - decimals);
        // In format 6 the last three integer digits form one group and the digits before them are
        // grouped in pairs. integerPartLength3 counts the digits before that final group, and
        // offset3 is the size of the leading odd pair, 0 or 1.
        int offset3 = Math.max(balanceStr.length() - decimals - 3, 0) % 2;
        int integerPartLength3 = Math.max(balanceStr.length() - decimals - 3, 0);
        // When there are no integer digits, a "0" and the decimal separator come first, then zeros
        // pad the fraction to the full scale; j is fixed before the loop. For "5" with decimals 2
        // this writes "0.0", and the digit loop adds "5" to give "0.05". For "45" the padding loop
        // runs zero times, giving "0.45".
        if (balanceStr.length() <= decimals) {
            String str = "0" + separators.getSecond();
            sb.append(str);
            for (int i = 1, j = decimals - balanceStr.length(); i <= j; i++) sb.append("0");
        }
        for (int i = 0, n = balanceStr.length(); i < n; i++) {
            // At integersDigitCount the grouping test would also succeed, since integerPartLength
            // - offset is a multiple of 3. The else makes the decimal separator win. The i > 0
            // test stops a second decimal separator when the prefix above has already written one,
            // which is the case when integersDigitCount is 0.
            if (i == integersDigitCount && i > 0) {
                sb.append(separators.getSecond());
            } else {
                // Example: "1234567" with decimals 0 gives integerPartLength3 = 4 and offset3 = 0.
                // Separators go before indices 2 and 4, giving "12,34,567".
                if (account.format == 6) {
                    // last three integer digits, then groups of two
                    if (i > 0 && i <= integerPartLength3 && (i - offset3) % 2 == 0) {
                        sb.append(separators.getFirst());
                    }
                } else if (i > 0 && i <= integerPartLength && (i - offset) % 3 == 0) {
                    // Example: "1234567" with decimals 2 gives integerPartLength = 5 and offset =
                    // 2. i = 2 gets the grouping separator and i = 5 the decimal one, giving
                    // "12,345.67". For i below offset, (i - offset) % 3 is negative, so no
                    // separator is written there.
                    sb.append(separators.getFirst());
                }
            }
            sb.append(balanceStr.charAt(i));
        }
        // This mirrors the prefix branch, with the optional space placed before the symbol instead
        // of after it.
        if (account.symbolAfter && !(account.symbol == null || i_2.O0(account.symbol))) {
            if (account.space) sb.append(" ");
            sb.append(account.symbol);
        }
        String s = sb.toString();
        return s;
    }

    /**
     * Each regex match that names a label is covered with a HighlightSpan built from that label.
     * The text itself is unchanged except for one optional trailing space. With a null label list
     * the result is an unstyled copy of str.
     */
    public static final SpannableStringBuilder highlightMatches(String str, Context context, Pattern pattern, List<LabelItem> autoCompeteLabels, boolean appendSpaceIfSingleMatchingLabel) {
        if (autoCompeteLabels == null) return new SpannableStringBuilder(str);
        int amongLabels = 0;
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        // The matcher runs over the builder it is styling. setSpan leaves the characters
        // untouched, so match positions stay valid while spans are added. The text-changing append
        // waits until the loop has finished.
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            LabelItem item;
            int start = matcher.start();
            int end = matcher.end();
            String word = spannable.subSequence(start, end).toString();
            // A linear search that stops at the first label for which d0_2.e(item.name, word)
            // holds, so an earlier label shadows later ones with the same name. Work grows as
            // matches times labels.
            Iterator<LabelItem> iterator = autoCompeteLabels.iterator();
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (!d0_2.e(item.name, word));
            LabelItem label = item;
            if (label == null) continue;
            // This counts highlighted matches, not distinct labels. The same label found twice
            // gives 2, so no space is appended.
            amongLabels++;
            // For non-person labels the icon comes from getIconRes, which throws for label.icon
            // outside 1 to 385. Both colours go through getCustomColorAttr, which throws for
            // label.color outside 1 to 20. One such label aborts the whole call rather than only
            // its own span.
            spannable.setSpan(new HighlightSpan(context,
                            label.isPerson ? R.drawable.ic_person : AppHelpers.getIconRes(label.icon),
                            AppHelpers.toSpacedWords(label.name),
                            AppHelpers.customColorWithAlpha(context, label.color),
                            AppHelpers.resolveCustomColor(context, label.color)),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With zero or several highlighted matches, nothing is appended even when the flag is set.
        if (amongLabels == 1 && appendSpaceIfSingleMatchingLabel) {
            spannable.append(" ");
        }
        return spannable;
    }

    public static final String toSpacedWords(String str) {
        StringBuilder result = new StringBuilder();
        if (i_2.O0(str)) return "";
        // skip the first character, then turn underscores into spaces
        for (String word : (List<String>) new Regex("_+").split(StringsKt.substring(str, RangesKt.until(1, str.length())), 0)) {
            result.append(word)
                    .append(' ');
        }
        // This removes the space added after the last word. Regex.split returns at least one
        // element, so the builder is never empty here. A one-character str splits to a single
        // empty string, and the result is "".
        result.deleteCharAt(result.length() - 1);
        String stringValue = result.toString();
        return stringValue;
    }

    /**
     * Style 2 returns time unchanged, including null. Any other style turns a 24-hour
     * "HH:MM"-shaped string into 12-hour text, and a null time gives null.
     */
    public static final String to12HourTime(int instrumentStyleIndex, String time) {
        Integer hours;
        Integer minutes;
        String result = null;
        if (instrumentStyleIndex == 2) result = time;
        else if (time != null) {
            // IntRange bounds are inclusive, so (0, 1) and (3, 4) each take two characters and
            // index 2 is never read ("14.30" parses the same as "14:30"). A string shorter than
            // five characters makes substring throw, and non-digits make parseInt throw
            // NumberFormatException.
            hours = Integer.parseInt(StringsKt.substring(time, new IntRange(0, 1)));
            minutes = Integer.parseInt(StringsKt.substring(time, new IntRange(3, 4)));
            if (hours != null && minutes != null) {
                // AM or PM is chosen from the 24-hour value before the hours are remapped.
                String amPm = hours >= 12 ? "PM" : "AM";
                // (h + 11) % 12 + 1 maps 0 to 12, 12 to 12, 13 to 1 and 23 to 11, so midnight and
                // noon both show as 12.
                hours = (hours + 11) % 12 + 1;
                // Zero minutes are dropped and minutes below 10 get a leading zero: "14:00" gives
                // "2 PM" and "09:05" gives "9:05 AM".
                String shortMinutes = minutes > 0 ? ":" + (minutes > 9 ? minutes : ("0" + minutes)) : "";
                result = hours + shortMinutes  +  " " + amPm;
            }
        }
        return result;
    }

    /**
     * The cast truncates toward zero, so 3 dp at density 1.5 is 4.5 and returns 4.
     */
    public static final int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Styles 1 to 8 map in order to the eight widget layouts. Any other value throws
     * IllegalArgumentException.
     */
    public static final int getLayoutRes(int widgetStyle) {
        int layout;
        switch (widgetStyle) {
            case 1:
                layout = R.layout.app_widget_1;
                break;
            case 2:
                layout = R.layout.app_widget_2;
                break;
            case 3:
                layout = R.layout.app_widget_3;
                break;
            case 4:
                layout = R.layout.app_widget_4;
                break;
            case 5:
                layout = R.layout.app_widget_5;
                break;
            case 6:
                layout = R.layout.app_widget_6;
                break;
            case 7:
                layout = R.layout.app_widget_7;
                break;
            case 8:
                layout = R.layout.app_widget_8;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return layout;
    }

    /**
     * resolveAttribute is asked to follow references, and only resourceId is passed on to
     * k_2.getColor, while typedValue.data is ignored. The attribute therefore has to resolve to a
     * resource. resolveColorAttr handles themes that give a colour directly.
     */
    public static final int resolveThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return k_2.getColor(context, typedValue.resourceId);
    }

    /**
     * The theme's colour for attr, whether the theme gives a colour or a colour resource.
     */
    public static final int resolveColorAttr(Context context, int attr) {
        // 0 is MaterialColors' fallback when the theme does not define attr.
        return MaterialColors.getColor(context, attr, 0);
    }

    /**
     * Same resolution as resolveThemeColor, but it returns a ColorStateList, so state-dependent
     * colours keep their states.
     */
    public static final ColorStateList resolveThemeColorStateList(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return k_2.getColorStateList(context, typedValue.resourceId);
    }

    /**
     * colorIndex is limited to 1 to 20 by getCustomColorAttr.
     */
    public static final int resolveCustomColor(Context context, int colorIndex) {
        return resolveThemeColor(context, getCustomColorAttr(colorIndex));
    }

    /**
     * 2.55 scales a percentage to the 0 to 255 alpha range: 10 × 2.55 = 25.5. That value goes
     * through g_2.h0 before c0.a_2.d combines it with the resolved custom colour.
     */
    public static final int customColorWithAlpha(Context context, int colorIndex) {
        // about 10% opacity
        return c0.a_2.d(resolveCustomColor(context, colorIndex), g_2.h0(10 * 2.55));
    }

    /**
     * Codes 1 to 20 map in order to the theme attributes colorCustom1 to colorCustom20. Every
     * custom-colour helper here goes through this switch, so adding a colour needs a new case and
     * a matching attribute.
     */
    public static final int getCustomColorAttr(int colorIndex) {
        int attr;
        switch (colorIndex) {
            case 1:
                attr = R.attr.colorCustom1;
                break;
            case 2:
                attr = R.attr.colorCustom2;
                break;
            case 3:
                attr = R.attr.colorCustom3;
                break;
            case 4:
                attr = R.attr.colorCustom4;
                break;
            case 5:
                attr = R.attr.colorCustom5;
                break;
            case 6:
                attr = R.attr.colorCustom6;
                break;
            case 7:
                attr = R.attr.colorCustom7;
                break;
            case 8:
                attr = R.attr.colorCustom8;
                break;
            case 9:
                attr = R.attr.colorCustom9;
                break;
            case 10:
                attr = R.attr.colorCustom10;
                break;
            case 11:
                attr = R.attr.colorCustom11;
                break;
            case 12:
                attr = R.attr.colorCustom12;
                break;
            case 13:
                attr = R.attr.colorCustom13;
                break;
            case 14:
                attr = R.attr.colorCustom14;
                break;
            case 15:
                attr = R.attr.colorCustom15;
                break;
            case 16:
                attr = R.attr.colorCustom16;
                break;
            case 17:
                attr = R.attr.colorCustom17;
                break;
            case 18:
                attr = R.attr.colorCustom18;
                break;
            case 19:
                attr = R.attr.colorCustom19;
                break;
            case 20:
                attr = R.attr.colorCustom20;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return attr;
    }

    /**
     * State-list counterpart of resolveCustomColor, with the same 1 to 20 range for colorIndex.
     */
    public static final ColorStateList resolveCustomColorStateList(Context context, int colorIndex) {
        return resolveThemeColorStateList(context, getCustomColorAttr(colorIndex));
    }

    /**
     * Codes are 1-based: after subtracting 1, the check accepts positions 0 to 384, which means
     * codes 1 to 385. Code 1 returns icons[0], ic_new_tag, and 0 or any negative code throws.
     */
    public static final int getIconRes(int iconIndex) {
        if (iconIndex - 1 < 0 || iconIndex - 1 > 384) throw new IllegalArgumentException();
        return icons[iconIndex - 1];
    }

    /**
     * The background is the theme's android colorBackground, with 0 as fallback. The elevation in
     * dp is converted to pixels through dpToPx, so it is truncated. Both go to
     * compositeOverlayIfNeeded on a provider created freshly for this call.
     */
    public static final int resolveElevationColor(Context context, int elevation) {
        ElevationOverlayProvider elevationOverlay = createElevationOverlay(context);
        return elevationOverlay.compositeOverlayIfNeeded(MaterialColors.getColor(context, android.R.attr.colorBackground, 0), dpToPx(context, elevation));
    }

    /**
     * The arguments are overlay enabled, the theme's colorPrimary as overlay colour (0 if absent),
     * accent colour 0, surface colour 0, and the display density. Nothing is cached, so each call
     * reads the theme again.
     */
    public static final ElevationOverlayProvider createElevationOverlay(Context context) {
        return new ElevationOverlayProvider(true, MaterialColors.getColor(context, R.attr.colorPrimary, 0), 0, 0, context.getResources().getDisplayMetrics().density);
    }

    /**
     * This reads a fixed colour resource rather than a theme attribute, unlike resolveThemeColor
     * and resolveColorAttr.
     */
    public static final int getOnBackColor(Context context) {
        return k_2.getColor(context, R.color.color_on_back_80);
    }
}
