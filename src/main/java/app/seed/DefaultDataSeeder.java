/*
 * Fills a newly created Room database with default rows: 96 currencies, four assets that point at
 * two of those currencies by numeric id, and 21 labels. Room calls onCreate only when it first
 * builds the database, so none of this runs on later opens or during schema migrations. The
 * statements go to CancellationHelper.execStatements in groups of four, all with the same database
 * handle, and the last label goes straight through db.execSQL. The currency rows must come first,
 * because the asset rows hardcode currency ids that depend on how many currency rows were inserted
 * before them and in what order.
 */
package app.seed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import f4.CancellationHelper;

import androidx.room.RoomDatabase;

// Seeds the default currencies, assets and labels, four statements per batch.
public final class DefaultDataSeeder extends RoomDatabase.Callback {
   /**
    * Room runs this after it has created the schema in db, so the currencies, assets and labels
    * tables already exist here. The order of the batches is what the asset rows rely on: they name
    * currencies by position, so adding, removing or reordering any currency row before them means
    * changing their currency_id values to match. Nothing in this method catches exceptions, so a
    * failure raised by any call propagates out of the callback.
    */
   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      // Currency rows 1 to 4. In every currency row, def repeats symbol, symbol_after, space,
      // format and rounding, and it leaves out precision. For example, the Armenian Dram row has
      // symbol_after 1, space 1, format 1, precision 2 and rounding -1, and its def ends in '1, 1,
      // 1, -1'. Changing one of those columns without changing def puts the two out of step.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'United Arab Emirates Dirham', 'AED', '\u062f.\u0625.\u200f', 0, 1, 1, 2, -1, '\u062f.\u0625.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Afghan Afghani', 'AFN', '\u060b', 0, 0, 1, 2, -1, '\u060b, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Albanian Lek', 'ALL', 'Lek', 1, 0, 2, 2, -1, 'Lek, 1, 0, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Armenian Dram', 'AMD', '\u0564\u0580.', 1, 1, 1, 2, -1, '\u0564\u0580., 1, 1, 1, -1')");
      // Rows 5 to 8. The Argentine and Australian rows both use the symbol '$' but differ in space
      // (1 against 0) and format (2 against 1). The symbol alone therefore does not identify a
      // currency; secondary_name holds the three-letter code that tells such rows apart.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Argentine Peso', 'ARS', '$', 0, 1, 2, 2, -1, '$, 0, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Australian Dollar', 'AUD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Azerbaijani Manat', 'AZN', '\u043c\u0430\u043d.', 1, 1, 4, 2, -1, '\u043c\u0430\u043d., 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Bosnia & Herzegovina Convertible Mark', 'BAM', 'KM', 1, 1, 2, 2, -1, 'KM, 1, 1, 2, -1')");
      // Rows 9 to 12. Up to the South African row, the rows are ordered by the code in
      // secondary_name (BDT, BGN, BND, BOB here). Because ids follow this order, inserting a new
      // currency in its alphabetical place would shift every later id.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Bangladeshi Taka', 'BDT', '\u09f3', 0, 1, 1, 2, -1, '\u09f3, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Bulgarian Lev', 'BGN', '\u043b\u0432.', 1, 1, 4, 2, -1, '\u043b\u0432., 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Brunei Dollar', 'BND', '$', 0, 0, 2, 2, -1, '$, 0, 0, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Bolivian Boliviano', 'BOB', 'Bs', 0, 1, 2, 2, -1, 'Bs, 0, 1, 2, -1')");
      // Rows 13 to 16. The Swiss Franc row is the only row in the table with format 5; every other
      // row uses 1, 2 or 4.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Brazilian Real', 'BRL', 'R$', 0, 1, 2, 2, -1, 'R$, 0, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Belarusian ruble', 'BYN', 'BYN', 1, 1, 4, 2, -1, 'BYN, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Canadian Dollar', 'CAD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Swiss Franc', 'CHF', 'CHF', 1, 1, 5, 2, -1, 'CHF, 1, 1, 5, -1')");
      // Rows 17 to 20. The Chilean Peso is the first row with precision 0. Its def still reads '$,
      // 0, 1, 2, -1' because def skips precision: the 2 in def is the format value, not the
      // precision. Tracing the columns 0, 1, 2, 0, -1 gives def symbol_after 0, space 1, format 2,
      // rounding -1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Chilean Peso', 'CLP', '$', 0, 1, 2, 0, -1, '$, 0, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Chinese Renminbi Yuan', 'CNY', 'CN\u00a5', 0, 0, 1, 2, -1, 'CN\u00a5, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Colombian Peso', 'COP', '$', 0, 1, 2, 2, -1, '$, 0, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Costa Rican Col\u00f3n', 'CRC', '\u20a1', 0, 0, 2, 2, -1, '\u20a1, 0, 0, 2, -1')");
      // Rows 21 to 24. The Czech and Danish rows share the column pattern symbol_after 1, space 1,
      // format 4 with the Bulgarian row, while the Dominican row uses 0, 0, 1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Czech Koruna', 'CZK', 'K\u010d', 1, 1, 4, 2, -1, 'K\u010d, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Danish Krone', 'DKK', 'kr', 1, 1, 4, 2, -1, 'kr, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Dominican Peso', 'DOP', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Algerian Dinar', 'DZD', '\u062f.\u062c.\u200f', 0, 1, 1, 2, -1, '\u062f.\u062c.\u200f, 0, 1, 1, -1')");
      // Rows 25 to 28. The Euro row repeats the 1, 1, 4 pattern of the rows above it, and the
      // British Pound row uses 0, 0, 1, the same values as the United States Dollar row further
      // down.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Egyptian Pound', 'EGP', '\u062c.\u0645.\u200f', 0, 1, 1, 2, -1, '\u062c.\u0645.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Ethiopian Birr', 'ETB', '\u1265\u122d', 0, 0, 1, 2, -1, '\u1265\u122d, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Euro', 'EUR', '\u20ac', 1, 1, 4, 2, -1, '\u20ac, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'British Pound', 'GBP', '\u00a3', 0, 0, 1, 2, -1, '\u00a3, 0, 0, 1, -1')");
      // Rows 29 to 32. The Georgian row uses its own code GEL as the symbol, and like the other
      // rows whose symbol is their own code, its def starts with that code.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Georgian Lari', 'GEL', 'GEL', 1, 1, 4, 2, -1, 'GEL, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Guatemalan Quetzal', 'GTQ', 'Q', 0, 0, 1, 2, -1, 'Q, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Hong Kong Dollar', 'HKD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Honduran Lempira', 'HNL', 'L', 0, 1, 1, 2, -1, 'L, 0, 1, 1, -1')");
      // Rows 33 to 36. The Indonesian row is the only row in this group with space 0, and it
      // combines that with format 2.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Croatian Kuna', 'HRK', 'kn', 1, 1, 2, 2, -1, 'kn, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Hungarian Forint', 'HUF', 'Ft', 1, 1, 4, 2, -1, 'Ft, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Indonesian Rupiah', 'IDR', 'Rp', 0, 0, 2, 2, -1, 'Rp, 0, 0, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Israeli New Sheqel', 'ILS', '\u20aa', 0, 1, 1, 2, -1, '\u20aa, 0, 1, 1, -1')");
      // Rows 37 to 40. The Icelandic and Japanese rows both have precision 0, yet their def
      // strings end in '2, -1' and '1, -1', which again shows that the number before -1 in def is
      // the format column.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Indian Rupee', 'INR', '\u20b9', 0, 0, 1, 2, -1, '\u20b9, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Icelandic Kr\u00f3na', 'ISK', 'kr', 1, 1, 2, 0, -1, 'kr, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Jamaican Dollar', 'JMD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Japanese Yen', 'JPY', '\uffe5', 0, 0, 1, 0, -1, '\uffe5, 0, 0, 1, -1')");
      // Rows 41 to 44. The South Korean row has precision 0, the Kyrgyz row uses its code as the
      // symbol, and the Kazakh row combines symbol_after 0 and space 0 with format 2.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Kenyan Shilling', 'KES', 'Ksh', 0, 0, 1, 2, -1, 'Ksh, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Kyrgyzstani Som', 'KGS', 'KGS', 1, 1, 2, 2, -1, 'KGS, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'South Korean Won', 'KRW', '\u20a9', 0, 0, 1, 0, -1, '\u20a9, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Kazakhstani Tenge', 'KZT', '\u20b8', 0, 0, 2, 2, -1, '\u20b8, 0, 0, 2, -1')");
      // Rows 45 to 48. The Lebanese, Sri Lankan and Moroccan rows share 0, 1, 1, while the
      // Moldovan row uses its code as the symbol and 1, 1, 1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Lebanese Pound', 'LBP', '\u0644.\u0644.\u200f', 0, 1, 1, 2, -1, '\u0644.\u0644.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Sri Lankan Rupee', 'LKR', '\u0dbb\u0dd4.', 0, 1, 1, 2, -1, '\u0dbb\u0dd4., 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Moroccan Dirham', 'MAD', '\u062f.\u0645.\u200f', 0, 1, 1, 2, -1, '\u062f.\u0645.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Moldovan Leu', 'MDL', 'MDL', 1, 1, 1, 2, -1, 'MDL, 1, 1, 1, -1')");
      // Rows 49 to 52. The Mongolian and Mauritian rows use their codes as symbols but with
      // symbol_after 0, unlike the Maldivian row beside them, which uses 1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Mongolian T\u00f6gr\u00f6g', 'MNT', 'MNT', 0, 0, 4, 2, -1, 'MNT, 0, 0, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Mauritian Rupee', 'MUR', 'MUR', 0, 0, 1, 2, -1, 'MUR, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Maldivian Rufiyaa', 'MVR', 'MVR', 1, 1, 1, 2, -1, 'MVR, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Mexican Peso', 'MXN', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')");
      // Rows 53 to 56. All four rows have precision 2 and rounding -1. The Nicaraguan row is the
      // only one in this group with space 1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Malaysian Ringgit', 'MYR', 'RM', 0, 0, 1, 2, -1, 'RM, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Mozambican Metical', 'MZN', 'MTn', 0, 0, 1, 2, -1, 'MTn, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Nigerian Naira', 'NGN', '\u20a6', 0, 0, 1, 2, -1, '\u20a6, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Nicaraguan C\u00f3rdoba', 'NIO', 'C$', 0, 1, 1, 2, -1, 'C$, 0, 1, 1, -1')");
      // Rows 57 to 60. The Norwegian row uses the symbol 'kr' with symbol_after 0, whereas the
      // Danish and Swedish rows use the same symbol with symbol_after 1. So the same symbol text
      // can come with different placement values.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Norwegian Krone', 'NOK', 'kr', 0, 1, 4, 2, -1, 'kr, 0, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Nepalese Rupee', 'NPR', '\u0928\u0947\u0930\u0942', 0, 0, 1, 2, -1, '\u0928\u0947\u0930\u0942, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'New Zealand Dollar', 'NZD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Panamanian Balboa', 'PAB', 'B/.', 0, 1, 1, 2, -1, 'B/., 0, 1, 1, -1')");
      // Rows 61 to 64. The Polish row repeats the 1, 1, 4 pattern, and the other three rows use
      // symbol_after 0 with format 1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Peruvian Nuevo Sol', 'PEN', 'S/.', 0, 1, 1, 2, -1, 'S/., 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Philippine Peso', 'PHP', '\u20b1', 0, 0, 1, 2, -1, '\u20b1, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Pakistani Rupee', 'PKR', '\u20a8', 0, 0, 1, 2, -1, '\u20a8, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Polish Z\u0142oty', 'PLN', 'z\u0142', 1, 1, 4, 2, -1, 'z\u0142, 1, 1, 4, -1')");
      // Rows 65 to 68. The Paraguayan row has precision 0; the Romanian and Serbian rows share 1,
      // 1, 2.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Paraguayan Guaran\u00ed', 'PYG', '\u20b2', 0, 1, 2, 0, -1, '\u20b2, 0, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Qatari Riyal', 'QAR', '\u0631.\u0642.\u200f', 0, 1, 1, 2, -1, '\u0631.\u0642.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Romanian Leu', 'RON', 'RON', 1, 1, 2, 2, -1, 'RON, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Serbian Dinar', 'RSD', '\u0434\u0438\u043d.', 1, 1, 2, 2, -1, '\u0434\u0438\u043d., 1, 1, 2, -1')");
      // Rows 69 to 72. The Russian row uses 1, 1, 4, and the Swedish row uses 'kr' with 1, 1, 2,
      // which is different again from both the Danish and the Norwegian rows.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Russian Ruble', 'RUB', '\u20bd', 1, 1, 4, 2, -1, '\u20bd, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Saudi Riyal', 'SAR', '\u0631.\u0633.\u200f', 0, 1, 1, 2, -1, '\u0631.\u0633.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Swedish Krona', 'SEK', 'kr', 1, 1, 2, 2, -1, 'kr, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Singapore Dollar', 'SGD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')");
      // Rows 73 to 76. The Tajik and Turkish rows share 1, 1, 2; the Thai and Trinidad rows share
      // 0, 0, 1.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Thai Baht', 'THB', '\u0e3f', 0, 0, 1, 2, -1, '\u0e3f, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Tajikistani Somoni', 'TJS', 'TJS', 1, 1, 2, 2, -1, 'TJS, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Turkish Lira', 'TRY', 'TL', 1, 1, 2, 2, -1, 'TL, 1, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Trinidad and Tobago Dollar', 'TTD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')");
      // Rows 77 to 80. The Ugandan row has precision 0. It is row 80, the last row before the
      // United States Dollar.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'New Taiwan Dollar', 'TWD', 'NT$', 0, 0, 1, 2, -1, 'NT$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Tanzanian Shilling', 'TZS', 'TSh', 0, 0, 1, 2, -1, 'TSh, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Ukrainian Hryvnia', 'UAH', '\u20b4', 1, 0, 4, 2, -1, '\u20b4, 1, 0, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Ugandan Shilling', 'UGX', 'USh', 0, 0, 1, 0, -1, 'USh, 0, 0, 1, -1')");
      // Rows 81 to 84. If currency ids are numbered from 1 in the order the rows are inserted, the
      // United States Dollar row gets id 81. That is the id the Cash, Bank and Saving assets use.
      // The Vietnamese row has precision 0.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'United States Dollar', 'USD', '$', 0, 0, 1, 2, -1, '$, 0, 0, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Uruguayan Peso', 'UYU', '$', 0, 1, 2, 2, -1, '$, 0, 1, 2, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Uzbekistani Som', 'UZS', 'UZS', 1, 1, 4, 2, -1, 'UZS, 1, 1, 4, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Vietnamese \u0110\u1ed3ng', 'VND', '\u20ab', 1, 1, 2, 0, -1, '\u20ab, 1, 1, 2, -1')");
      // Rows 85 to 88. The Iranian row comes after the South African one, outside the alphabetical
      // run, so moving it would shift the ids that follow. Bitcoin, row 88, is the first row with
      // type 3, a null secondary_name and precision 8, and it is the currency of the Crypto asset.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Yemeni Rial', 'YER', '\u0631.\u064a.\u200f', 0, 1, 1, 2, -1, '\u0631.\u064a.\u200f, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'South African Rand', 'ZAR', 'R', 0, 1, 1, 2, -1, 'R, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (2, 'Iranian Rial', 'IRR', '\ufdfc', 0, 1, 1, 0, -1, '\ufdfc, 0, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Bitcoin', null, '\u20bf', 1, 1, 1, 8, -1, '\u20bf, 1, 1, 1, -1')");
      // Rows 89 to 92. Every type 3 row uses symbol_after 1, space 1 and format 1. The Ethereum
      // row has precision 10, the largest value in the table.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Ethereum', null, '\u039e', 1, 1, 1, 10, -1, '\u039e, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Tether', null, 'USDT', 1, 1, 1, 2, -1, 'USDT, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Binance Coin', null, 'BNB', 1, 1, 1, 8, -1, 'BNB, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'XRP', null, 'XRP', 1, 1, 1, 6, -1, 'XRP, 1, 1, 1, -1')");
      // Rows 93 to 96, the last currency rows. Solana has precision 9. After this batch the table
      // holds 87 type 2 rows and 9 type 3 rows, 96 in total.
      CancellationHelper.execStatements(db,
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'USD Coin', null, 'USDC', 1, 1, 1, 2, -1, 'USDC, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Dogecoin', null, 'DOGE', 1, 1, 1, 8, -1, 'DOGE, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Cardano', null, 'ADA', 1, 1, 1, 6, -1, 'ADA, 1, 1, 1, -1')",
            "INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding, def) VALUES (3, 'Solana', null, 'SOL', 1, 1, 1, 9, -1, 'SOL, 1, 1, 1, -1')");
      // The four assets depend on the ids counted above: 80 rows come before the United States
      // Dollar and 87 before Bitcoin, which gives 81 and 88. The pos values 1.0 to 4.0 set an
      // explicit order for these assets. init_balance, balance and trans all start at 0.
      CancellationHelper.execStatements(db,
            "INSERT INTO assets (currency_id, pos, name, notes, color, init_balance, balance, trans) VALUES (81, 1.0, 'Cash', null, 1, 0, 0, 0)",
            "INSERT INTO assets (currency_id, pos, name, notes, color, init_balance, balance, trans) VALUES (81, 2.0, 'Bank', null, 6, 0, 0, 0)",
            "INSERT INTO assets (currency_id, pos, name, notes, color, init_balance, balance, trans) VALUES (81, 3.0, 'Saving', null, 10, 0, 0, 0)",
            "INSERT INTO assets (currency_id, pos, name, notes, color, init_balance, balance, trans) VALUES (88, 4.0, 'Crypto', null, 15, 0, 0, 0)");
      // The first twenty labels all have is_person 0, a name starting with '#' and usages 0. Their
      // icon values are all different, while several colors repeat; Groceries here and Dining_Out
      // later both use color 2.
      CancellationHelper.execStatements(db,
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Groceries\", null, 2, 221, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Rent\", null, 3, 105, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Utilities\", null, 14, 102, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Bills\", null, 17, 215, 0)");
      // Labels 5 to 8. The Healthcare label uses color 10 and the lowest icon value among the '#'
      // labels, 11.
      CancellationHelper.execStatements(db,
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Taxes\", null, 13, 209, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Transportation\", null, 8, 271, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Healthcare\", null, 10, 11, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Insurance\", null, 5, 358, 0)");
      // Labels 9 to 12. Debt shares color 17 with Bills, and Clothing shares color 15 with Gifts
      // in the next batch.
      CancellationHelper.execStatements(db,
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Debt\", null, 17, 211, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Entertainment\", null, 1, 258, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Clothing\", null, 15, 89, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Education\", null, 4, 159, 0)");
      // Labels 13 to 16. Dining_Out uses an underscore instead of a space. Communications shares
      // color 7 with Personal and with the '@' label at the end.
      CancellationHelper.execStatements(db,
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Gifts\", null, 15, 216, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Dining_Out\", null, 2, 310, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Childcare\", null, 12, 32, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Communications\", null, 7, 337, 0)");
      // Labels 17 to 20, the last full group of four. Travel shares color 1 with Entertainment,
      // and Other uses color 20, the highest color among the labels.
      CancellationHelper.execStatements(db,
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Fitness\", null, 9, 141, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Travel\", null, 1, 285, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Personal\", null, 7, 36, 0)",
            "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (0, \"#Other\", null, 20, 365, 0)");
      // The 21st label does not fill a group of four, so it runs on its own through db.execSQL. It
      // is the only label with is_person 1, a name starting with '@' and icon 0.
      db.execSQL("INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (1, \"@Me\", null, 7, 0, 0)");
   }
}
