@file:JvmName("AboutSectionsKt")

package app.relay2

/**
 * The About sheet's sections (AboutSheet's `items`), one per RelayCatAboutKind, each with its rows
 * (icon, title, detail). The first commit has the section and row types and the sheet that shows
 * them, but not their producer; the texts are the app's own (the pairing guide's steps, the sheet's
 * description, the protocol's end-to-end encryption). Only the first section starts expanded. (guess)
 */
fun aboutSections(language: Language): List<RelayCatAboutSection> {
    fun row(icon: EntryPoint, title: String, titleZh: String, detail: String, detailZh: String) =
        RelayCatAboutRow(icon, language.pick(title, titleZh), language.pick(detail, detailZh))
    return listOf(
        RelayCatAboutSection(
            RelayCatAboutKind.PROMOTION, EntryPoint.PROMOTION, language.pick("What RelayCat does", "RelayCat 能做什么"), true,
            listOf(
                row(EntryPoint.TERMINAL, "Your terminal on the phone", "手机上的终端",
                    "See the CLI's terminal and type into it from anywhere.", "随时随地查看 CLI 的终端并输入。"),
                row(EntryPoint.MIRROR, "Project at hand", "项目随身",
                    "Browse the project's files and git state, run shells.", "浏览项目文件和 git 状态，运行 shell。"),
            ),
        ),
        RelayCatAboutSection(
            RelayCatAboutKind.DESKTOP_INSTALL, EntryPoint.DESKTOP, language.pick("Install the desktop app", "安装桌面端"), false,
            listOf(
                row(EntryPoint.DESKTOP_DOWNLOAD, "Download desktop app", "下载桌面端",
                    "Visit https://downloads.example and download the CLI or GUI.", "访问 https://downloads.example，下载 CLI 或 GUI。"),
                row(EntryPoint.DESKTOP, "Start desktop app", "启动桌面端",
                    "Use the CLI or GUI to choose a project and local Agent.", "用 CLI 或 GUI 选择项目和本地 Agent。"),
            ),
        ),
        RelayCatAboutSection(
            RelayCatAboutKind.HOW_IT_WORKS, EntryPoint.ENCRYPTED, language.pick("How it works", "工作原理"), false,
            listOf(
                row(EntryPoint.QR_CODE, "Scan to pair", "扫码配对",
                    "Scan the QR code with the mobile app to finish the encrypted handshake.", "手机 App 扫描二维码，完成加密握手。"),
                row(EntryPoint.PHONE, "Phone and computer meet at a relay", "手机与电脑经 relay 相连",
                    "Both join one room of the relay server.", "两端加入 relay 服务器的同一房间。"),
                row(EntryPoint.ENCRYPTED, "End-to-end encrypted", "端到端加密",
                    "The relay passes sealed frames it cannot read.", "relay 只转发它无法解读的密文。"),
                row(EntryPoint.LOCAL, "Runs on your computer", "在你的电脑上运行",
                    "The Agent and the files stay on your computer.", "Agent 和文件都留在你的电脑上。"),
            ),
        ),
    )
}
