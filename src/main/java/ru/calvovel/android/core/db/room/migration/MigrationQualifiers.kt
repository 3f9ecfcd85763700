/*
 * Defines one string constant per schema step from version 1 to version 61. Each value spells out
 * its two versions, such as "Migration5To6" for MIGRATION_5_TO_6. As const val they are
 * compile-time constants, so they can be used in annotation arguments.
 */
package ru.calvovel.android.core.db.room.migration

/**
 * The naming rule, traced: the step from 1 to 2 is MIGRATION_1_TO_2 with the value
 * "Migration1To2". A step from 61 to 62 would follow as MIGRATION_61_TO_62 = "Migration61To62".
 */
const val MIGRATION_1_TO_2 = "Migration1To2"

const val MIGRATION_2_TO_3 = "Migration2To3"

const val MIGRATION_3_TO_4 = "Migration3To4"

const val MIGRATION_4_TO_5 = "Migration4To5"

const val MIGRATION_5_TO_6 = "Migration5To6"

const val MIGRATION_6_TO_7 = "Migration6To7"

const val MIGRATION_7_TO_8 = "Migration7To8"

const val MIGRATION_8_TO_9 = "Migration8To9"

const val MIGRATION_9_TO_10 = "Migration9To10"

const val MIGRATION_10_TO_11 = "Migration10To11"

const val MIGRATION_11_TO_12 = "Migration11To12"

const val MIGRATION_12_TO_13 = "Migration12To13"

const val MIGRATION_13_TO_14 = "Migration13To14"

const val MIGRATION_14_TO_15 = "Migration14To15"

const val MIGRATION_15_TO_16 = "Migration15To16"

const val MIGRATION_16_TO_17 = "Migration16To17"

const val MIGRATION_17_TO_18 = "Migration17To18"

const val MIGRATION_18_TO_19 = "Migration18To19"

const val MIGRATION_19_TO_20 = "Migration19To20"

const val MIGRATION_20_TO_21 = "Migration20To21"

const val MIGRATION_21_TO_22 = "Migration21To22"

const val MIGRATION_22_TO_23 = "Migration22To23"

const val MIGRATION_23_TO_24 = "Migration23To24"

const val MIGRATION_24_TO_25 = "Migration24To25"

const val MIGRATION_25_TO_26 = "Migration25To26"

const val MIGRATION_26_TO_27 = "Migration26To27"

const val MIGRATION_27_TO_28 = "Migration27To28"

const val MIGRATION_28_TO_29 = "Migration28To29"

const val MIGRATION_29_TO_30 = "Migration29To30"

const val MIGRATION_30_TO_31 = "Migration30To31"

/**
 * The numbers run one after another. After this step, 31 to 32, comes 32 to 33, and no version is
 * skipped or repeated anywhere in the file.
 */
const val MIGRATION_31_TO_32 = "Migration31To32"

const val MIGRATION_32_TO_33 = "Migration32To33"

const val MIGRATION_33_TO_34 = "Migration33To34"

const val MIGRATION_34_TO_35 = "Migration34To35"

const val MIGRATION_35_TO_36 = "Migration35To36"

const val MIGRATION_36_TO_37 = "Migration36To37"

const val MIGRATION_37_TO_38 = "Migration37To38"

const val MIGRATION_38_TO_39 = "Migration38To39"

const val MIGRATION_39_TO_40 = "Migration39To40"

const val MIGRATION_40_TO_41 = "Migration40To41"

const val MIGRATION_41_TO_42 = "Migration41To42"

const val MIGRATION_42_TO_43 = "Migration42To43"

const val MIGRATION_43_TO_44 = "Migration43To44"

const val MIGRATION_44_TO_45 = "Migration44To45"

const val MIGRATION_45_TO_46 = "Migration45To46"

const val MIGRATION_46_TO_47 = "Migration46To47"

const val MIGRATION_47_TO_48 = "Migration47To48"

const val MIGRATION_48_TO_49 = "Migration48To49"

const val MIGRATION_49_TO_50 = "Migration49To50"

const val MIGRATION_50_TO_51 = "Migration50To51"

const val MIGRATION_51_TO_52 = "Migration51To52"

const val MIGRATION_52_TO_53 = "Migration52To53"

const val MIGRATION_53_TO_54 = "Migration53To54"

const val MIGRATION_54_TO_55 = "Migration54To55"

const val MIGRATION_55_TO_56 = "Migration55To56"

const val MIGRATION_56_TO_57 = "Migration56To57"

const val MIGRATION_57_TO_58 = "Migration57To58"

const val MIGRATION_58_TO_59 = "Migration58To59"

const val MIGRATION_59_TO_60 = "Migration59To60"

/**
 * The last entry. Its target, 61, is the highest version named here, and the file holds 60
 * constants, one for each step from 1 to 61.
 */
const val MIGRATION_60_TO_61 = "Migration60To61"
