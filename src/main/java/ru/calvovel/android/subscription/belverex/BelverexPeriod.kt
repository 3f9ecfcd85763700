package ru.calvovel.android.subscription.belverex

/**
 * Объект содержит всю инфу по абонементам всех типов.
 */
sealed class BelverexPeriod {

    /**
     * Length of the subscription period. The companion maps and the fallback in getPeriod hand out
     * whole period objects, so callers read this value from the object rather than from a class
     * id.
     */
    abstract val month: BelverexPeriodMonths

    /**
     * @see [ClassId]
     */
    abstract val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>>
    /**
     * Product identifier string of the period, for example "newab_01890" for Ab2022.Month6. It is
     * a plain constant and nothing in this file reads or checks it.
     */
    abstract val sku: String
    /**
     * Price actually charged for the whole period, stored as a constant. For Ab2022.Month12 it is
     * 3590 against a basePrice of 4788, a saving of 1198.
     */
    abstract val price: Int

    /**
     * Цена за [month] месяцев без скидки
     */
    abstract val basePrice: Int

    /**
     * Цена за 1 месяц
     */
    abstract val monthPrice: Int

    /**
     * Older tariff grid, split into Russian and Polish groups of four periods each. Their class
     * ids (1, 3, 6 to 15 and 25 to 36) still appear in tariffIds, but none of these objects is
     * listed in allPeriods.
     */
    @Deprecated("Эти классы абонементов устарели. Нужно использовать New", replaceWith = ReplaceWith("New"))
    sealed class Ab2021 : BelverexPeriod() {
        @Deprecated("", replaceWith = ReplaceWith(""))
        sealed class Russian(override val month: BelverexPeriodMonths) : Ab2021() {
            object Month1 : Russian(BelverexPeriodMonths.MONTH_1) {
                override val sku: String = "sub_rub_029900"
                override val price: Int = 299
                override val basePrice: Int = 299
                override val monthPrice: Int = 299
                /**
                 * Each period offers three variants, one per sale percent: TEN, TWENTY and THIRTY.
                 * Month1 here uses class ids 1, 3 and 6, while every other period in the file uses
                 * three consecutive ids.
                 */
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(1) to BelverexSalePercent.TEN,
                    ClassId(3) to BelverexSalePercent.TWENTY,
                    ClassId(6) to BelverexSalePercent.THIRTY,
                )
            }

            object Month3 : Russian(BelverexPeriodMonths.MONTH_3) {
                override val sku: String = "sub_rub_079900"
                override val price: Int = 799
                override val basePrice: Int = 807
                override val monthPrice: Int = 267
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(7) to BelverexSalePercent.TEN,
                    ClassId(8) to BelverexSalePercent.TWENTY,
                    ClassId(9) to BelverexSalePercent.THIRTY,
                )
            }

            object Month6 : Russian(BelverexPeriodMonths.MONTH_6) {
                override val sku: String = "sub_rub_159000"
                override val price: Int = 1590
                override val basePrice: Int = 1704
                override val monthPrice: Int = 265
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(10) to BelverexSalePercent.TEN,
                    ClassId(11) to BelverexSalePercent.TWENTY,
                    ClassId(12) to BelverexSalePercent.THIRTY,
                )
            }

            object Month12 : Russian(BelverexPeriodMonths.MONTH_12) {
                override val sku: String = "sub_rub_299000"
                override val price: Int = 2990
                override val basePrice: Int = 3588
                override val monthPrice: Int = 250
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(13) to BelverexSalePercent.TEN,
                    ClassId(14) to BelverexSalePercent.TWENTY,
                    ClassId(15) to BelverexSalePercent.THIRTY,
                )
            }
        }

        @Deprecated(
            "\n" +
                    "            Польские абонементы так и не заехали в прод, случилось 24 февраля.\n" +
                    "            Надо удалить, а в случае необходимости потом написать их заново.\n" +
                    "        "
        )
        /**
         * Same product ids and prices as the Russian group, row for row, but with separate class
         * ids 25 to 36, so only the class id tells the two groups apart.
         */
        sealed class Polish(override val month: BelverexPeriodMonths) : Ab2021() {
            object Month1 : Polish(BelverexPeriodMonths.MONTH_1) {
                override val sku: String = "sub_rub_029900"
                override val price: Int = 299
                override val basePrice: Int = 299
                override val monthPrice: Int = 299
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(25) to BelverexSalePercent.TEN,
                    ClassId(26) to BelverexSalePercent.TWENTY,
                    ClassId(27) to BelverexSalePercent.THIRTY,
                )
            }

            object Month3 : Polish(BelverexPeriodMonths.MONTH_3) {
                override val sku: String = "sub_rub_079900"
                override val price: Int = 799
                override val basePrice: Int = 807
                override val monthPrice: Int = 267
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(28) to BelverexSalePercent.TEN,
                    ClassId(29) to BelverexSalePercent.TWENTY,
                    ClassId(30) to BelverexSalePercent.THIRTY,
                )
            }

            object Month6 : Polish(BelverexPeriodMonths.MONTH_6) {
                override val sku: String = "sub_rub_159000"
                override val price: Int = 1590
                override val basePrice: Int = 1704
                override val monthPrice: Int = 265
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(31) to BelverexSalePercent.TEN,
                    ClassId(32) to BelverexSalePercent.TWENTY,
                    ClassId(33) to BelverexSalePercent.THIRTY,
                )
            }

            object Month12 : Polish(BelverexPeriodMonths.MONTH_12) {
                override val sku: String = "sub_rub_299000"
                override val price: Int = 2990
                override val basePrice: Int = 3588
                override val monthPrice: Int = 250
                override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                    ClassId(34) to BelverexSalePercent.TEN,
                    ClassId(35) to BelverexSalePercent.TWENTY,
                    ClassId(36) to BelverexSalePercent.THIRTY,
                )
            }
        }
    }

    /**
     * Current tariff grid and the only one listed in allPeriods, with class ids 37 to 48. Here
     * basePrice equals 399 times the month count, for example 399 * 6 = 2394. monthPrice is price
     * divided by months with the fraction dropped, for example 3590 / 12 ≈ 299.17, stored as 299.
     */
    sealed class Ab2022(override val month: BelverexPeriodMonths) : BelverexPeriod() {
        object Month1 : Ab2022(BelverexPeriodMonths.MONTH_1) {
            override val sku: String = "newab_00399"
            override val price: Int = 399
            override val basePrice: Int = 399
            override val monthPrice: Int = 399
            override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                ClassId(37) to BelverexSalePercent.TEN,
                ClassId(38) to BelverexSalePercent.TWENTY,
                ClassId(39) to BelverexSalePercent.THIRTY,
            )
        }

        object Month3 : Ab2022(BelverexPeriodMonths.MONTH_3) {
            override val sku: String = "newab_00999"
            override val price: Int = 999
            override val basePrice: Int = 1197
            override val monthPrice: Int = 333
            override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                ClassId(40) to BelverexSalePercent.TEN,
                ClassId(41) to BelverexSalePercent.TWENTY,
                ClassId(42) to BelverexSalePercent.THIRTY,
            )
        }

        object Month6 : Ab2022(BelverexPeriodMonths.MONTH_6) {
            override val sku: String = "newab_01890"
            override val price: Int = 1890
            override val basePrice: Int = 2394
            override val monthPrice: Int = 315
            override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                ClassId(43) to BelverexSalePercent.TEN,
                ClassId(44) to BelverexSalePercent.TWENTY,
                ClassId(45) to BelverexSalePercent.THIRTY,
            )
        }

        object Month12 : Ab2022(BelverexPeriodMonths.MONTH_12) {
            override val sku: String = "newab_03590"
            override val price: Int = 3590
            override val basePrice: Int = 4788
            override val monthPrice: Int = 299
            override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
                ClassId(46) to BelverexSalePercent.TEN,
                ClassId(47) to BelverexSalePercent.TWENTY,
                ClassId(48) to BelverexSalePercent.THIRTY,
            )
        }
    }

    /**
     * Single-variant promotional period outside both grids. It is not in allPeriods, so
     * getPeriod(classId) falls back to Ab2022.Month1 and allIdToSalePercent has no entry for it.
     */
    object Promo : BelverexPeriod() {
        override val month: BelverexPeriodMonths = BelverexPeriodMonths.MONTH_1
        override val price: Int = 299
        override val basePrice: Int = 299
        override val monthPrice: Int = 299
        override val sku: String = "sub_rub_029900_promo1"
        /**
         * classId and salePercent must stay declared above classIdToSalePercent. Object properties
         * initialise top to bottom, and the list would otherwise capture them before they are set.
         */
        val classId: ClassId = ClassId(1)
        val salePercent: BelverexSalePercent = BelverexSalePercent.TEN
        override val classIdToSalePercent: List<Pair<ClassId, BelverexSalePercent>> = listOf(
            classId to salePercent
        )
    }

    /**
     * Lookup helpers that turn a class id into a period, a sale percent or a tariff id. They only
     * cover the periods listed in allPeriods, except tariffIds, which has its own table.
     */
    companion object {

        /**
         * Flattens the class id pairs of every listed period into one map. For example,
         * Ab2022.Month3 contributes 40→TEN, 41→TWENTY and 42→THIRTY. distinctBy keeps the first
         * pair seen for an id, in allPeriods order, so an id repeated later would not override it.
         * The lazy delegate matters because allPeriods is declared below this property: an eager
         * initialiser would read it before it is set.
         */
        val allIdToSalePercent: Map<ClassId, BelverexSalePercent> by lazy {
            allPeriods.map { period ->
                period.classIdToSalePercent
            }.flatten()
                .distinctBy { it.first }
                .toMap()
        }

        /**
         * Order here sets the iteration order for both derived maps. Adding a period to this list
         * is what makes its class ids resolvable by getPeriod and allIdToSalePercent.
         */
        val allPeriods: List<BelverexPeriod> by lazy {
            listOf(
                Ab2022.Month1, Ab2022.Month3, Ab2022.Month6, Ab2022.Month12
            )
        }

        /**
         * Maps each class id back to the period object that lists it, for example ClassId(45) →
         * Ab2022.Month6. toMap keeps the last pair on a duplicate id, unlike allIdToSalePercent,
         * so a repeated id would resolve differently in the two maps.
         */
        private val periodByClassId: Map<ClassId, BelverexPeriod> by lazy {
            allPeriods.map { period ->
                period.classIdToSalePercent.map { it.first to period }
            }.flatten().toMap()
        }

        /**
         * Для неизвестного [classId] возвращает [Ab2022.Month1]
         */
        fun getPeriod(classId: ClassId): BelverexPeriod =
            periodByClassId[classId] ?: Ab2022.Month1

        /**
         * Looks the id up in tariffIds and returns 398 when it is absent. For example, ClassId(44)
         * gives 494 and ClassId(2) gives 398, the same tariff as class ids 37 to 39 of
         * Ab2022.Month1, which is also the period getPeriod falls back to.
         */
        fun getTariffId(classId: ClassId): Int {
            val id = tariffIds[classId]
            if (id == null) {
                return 398
            } else return id
        }

        /**
         * The three class ids of one period always share a single tariff id. The table also covers
         * the Ab2021 ids, so ClassId(1), used by both Russian.Month1 and Promo, maps to 520. It is
         * declared after getTariffId, which is fine because the companion object is fully
         * initialised before any of its functions run.
         */
        private val tariffIds = mapOf(
            ClassId(1) to 520,
            ClassId(3) to 520,
            ClassId(6) to 520,
            ClassId(7) to 525,
            ClassId(8) to 525,
            ClassId(9) to 525,
            ClassId(10) to 529,
            ClassId(11) to 529,
            ClassId(12) to 529,
            ClassId(13) to 530,
            ClassId(14) to 530,
            ClassId(15) to 530,
            ClassId(25) to 504,
            ClassId(26) to 504,
            ClassId(27) to 504,
            ClassId(28) to 509,
            ClassId(29) to 509,
            ClassId(30) to 509,
            ClassId(31) to 510,
            ClassId(32) to 510,
            ClassId(33) to 510,
            ClassId(34) to 515,
            ClassId(35) to 515,
            ClassId(36) to 515,
            ClassId(37) to 398,
            ClassId(38) to 398,
            ClassId(39) to 398,
            ClassId(40) to 490,
            ClassId(41) to 490,
            ClassId(42) to 490,
            ClassId(43) to 494,
            ClassId(44) to 494,
            ClassId(45) to 494,
            ClassId(46) to 495,
            ClassId(47) to 495,
            ClassId(48) to 495,
        )
    }

    /**
     * Порядковый номер абонемента в базе. Например ***1*** месяц, классика, 10%
     * Нужно чтобы отличать разные варианты абонементов с одинаковым периодом. Например, 6 месяцев, 10% и 20%
     */
    class ClassId(val number: Int) {

        /**
         * Equality is by number only, which is what lets a freshly built ClassId(n) find entries
         * in the companion maps.
         */
        override fun equals(other: Any?): Boolean {
            // The safe cast yields null for null or non-ClassId arguments, and the elvis turns
            // that into false.
            return (other as? ClassId)?.number?.equals(number) ?: false
        }

        /**
         * Equal numbers give equal hashes, so the hash stays consistent with equals. For example,
         * number 12 hashes to 12 * 31 = 372.
         */
        override fun hashCode(): Int {
            return number.hashCode() * 31
        }

        /**
         * The printed text uses its own fixed prefix rather than this class's name, so logs show
         * it in that form with the number.
         */
        override fun toString(): String {
            return "SubscriptionPeriod.Id(number=$number)"
        }
    }
}
