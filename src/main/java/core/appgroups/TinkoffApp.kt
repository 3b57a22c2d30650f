/*
 * Holds one catalog app as an immutable record, along with a hard-coded catalog of eight groups
 * built in the companion object. The groups carry ids "1" to "8". Every app inside a group repeats
 * that id as its groupId, and order numbers count up from 1 within each group; for example, the
 * first group lists five apps ordered 1 to 5. Nothing here sorts by order or checks that groupId
 * matches the enclosing group, so any edit to the list must keep both in step by hand.
 */
package core.appgroups

import common.resource.ImageResource
import common.resource.LocalResource

/**
 * An app of the catalog: the fixed one in the companion object, or one read from the remote configuration.
 */
class TinkoffApp(
    val appId: String,
    val storeName: String,
    val bundleId: String,
    val icon: ImageResource,
    val groupId: String,
    val order: Int,
    private val webUrl: String,
    private val qrCode: String
) {

    /**
     * Builds a debug string from every field except order. webUrl and qrCode appear only here
     * because they are private, and the icon is printed through its own toString. Every app in the
     * fixed catalog has an empty webUrl and qrCode, so those print as web='' and qr=''.
     */
    override fun toString(): String {
        return "TinkoffApp(" +
            "id='$appId', " +
            "storeName='$storeName', " +
            "bundleId='$bundleId', " +
            "icon='$icon', " +
            "groupId='$groupId', " +
            "web='$webUrl', " +
            "qr='$qrCode'" +
            ")"
    }


    /**
     * Initialized on first use, so the catalog is built once and shared by everyone who reads it
     * afterwards.
     */
    companion object {
        /**
         * Callers receive the groups in list order, "1" through "8". Within each group the apps
         * are already listed by ascending order value, so keeping list order and sorting by order
         * give the same sequence.
         */
        private val categories: List<AppGroup> = listOf(
            AppGroup("1", "Н-Финанс", "", "", LocalResource("drawable/banner-bank.png"), null, "", "", "", 1, listOf(
                TinkoffApp(
                    "455652438",
                    "Нортекс Банк",
                    "ru.tcsbank.mobileclient",
                    LocalResource("drawable/bank.svg"),
                    "1",
                    1,
                    "",
                    ""

                ),
                TinkoffApp(
                    "6476151601",
                    "Т-Старт",
                    "capyomega.app",
                    LocalResource("drawable/tstart.png"),
                    "1",
                    2,
                    "",
                    ""
                ),
                TinkoffApp(
                    "6451046063",
                    "DocStorage",
                    "ru.tomlevierr.docstorage",
                    LocalResource("drawable/doc_storage.png"),
                    "1",
                    3,
                    "",
                    ""
                ),
                TinkoffApp(
                    "6468470471",
                    "Т-Защита",
                    "ru.t-tps.guardins",
                    LocalResource("drawable/t_guard.png"),
                    "1",
                    4,
                    "",
                    ""
                ),
                TinkoffApp(
                    "6475807912",
                    "Т-Помощь",
                    "com.capyjune.client",
                    LocalResource("drawable/t-help.svg"),
                    "1",
                    5,
                    "",
                    ""
                )

            )),
            AppGroup("2", "Т-Мобайл", "", "", LocalResource("drawable/banner-mobile.png"), LocalResource("drawable/ic_timob.svg"), "", "", "", 1, listOf(
                TinkoffApp(
                    "1255182214",
                    "Нортекс Мобайл",
                    "ru.tcsbank.mvno",
                    LocalResource("drawable/mobile.svg"),
                    "2",
                    1,
                    "",
                    ""
                ),
                TinkoffApp(
                    "6469694058",
                    "TIMOB",
                    "ru.mobile.timob",
                    LocalResource("drawable/ic_timob.svg"),
                    "2",
                    2,
                    "",
                    ""
                )
            )),
            AppGroup("3", "Т-Инвестиции", "", "", LocalResource("drawable/banner-invest.png"), null, "", "", "", 1, listOf(
                TinkoffApp(
                    "1183786286",
                    "Нортекс Инвестиции",
                    "ru.tcsbank.Investing",
                    LocalResource("drawable/invest.svg"),
                    "3",
                    1,
                    "",
                    ""
                ),
                TinkoffApp(
                    "1562821703",
                    "Академия инвестиций Нортекс",
                    "ru.tcsbank.invest.course",
                    LocalResource("drawable/invest_course.png"),
                    "3",
                    2,
                    "",
                    ""
                ),
                TinkoffApp(
                    "6473534105",
                    "Календарь Инвестора",
                    "com.investtools.dividends.calendar",
                    LocalResource("drawable/investor_calendar.png"),
                    "3",
                    3,
                    "",
                    ""
                )
            )),
            AppGroup("4", "Т-Бизнес", "", "", LocalResource("drawable/banner-business.png"), null, "", "", "", 1, listOf(TinkoffApp(
                "1031837973",
                "Нортекс Бизнес",
                "ru.tcsbank.TCSSME",
                LocalResource("drawable/sme.svg"),
                "4",
                1,
                "",
                ""

            ))),
            AppGroup("5", "Т-Бухгалтерия", "", "", null, null, "", "", "", 1, listOf(TinkoffApp(
                "1239730629",
                "Нортекс Бухгалтерия",
                "ru.tcsbank.accounting",
                LocalResource("drawable/accounting.svg"),
                "5",
                1,
                "",
                ""

            ))),
            AppGroup("6", "Т-Журнал", "", "", null, null, "", "", "", 1, listOf(TinkoffApp(
                "1518001692",
                "Нортекс Журнал",
                "ru.tcsbank.uchebnik",
                LocalResource("drawable/tj.svg"),
                "6",
                1,
                "",
                ""

            ))),
            AppGroup("7", "Т-Подпись", "", "", null, null, "", "", "", 1, listOf(TinkoffApp(
                "6446318128",
                "На подпись",
                "ru.electronicsignature.signature",
                LocalResource("drawable/on_sign.png"),
                "7",
                1,
                "",
                ""

            ))),
            AppGroup("8", "Долями", "", "", null, null, "", "", "", 1, listOf(TinkoffApp(
                "1553066657",
                "Долями",
                "ru.tcsbank.bnpl",
                LocalResource("drawable/bnpl.png"),
                "8",
                1,
                "",
                ""

            )))
        )

        /**
         * Returns the same list instance on every call rather than a copy, typed as a read-only
         * List, so all callers share one catalog.
         */
        fun getCategories(): List<AppGroup> = categories
    }
}
