/*
 * Builds a fixed gallery of the custom controls from inputcontrols, each shown with sample values
 * under a title string. All of it sits inside an outer column holding two section columns, titled
 * "Molecule" and "Components". Callers reach it through e, which casts its four untyped arguments
 * and hands them to Content. The values shown come from string literals, Colors, Drawables,
 * AppStrings and Spacing. Content opens five nested layout blocks with one repeated sequence of
 * composer and updater calls, and closes them with five composer.r() calls placed so that inner
 * blocks close before outer ones, so adding or removing a block means keeping those calls
 * balanced.
 */
package ui.tech

import androidx.compose.foundation.layout.s_2

import bq.l_2
import bq.r_2

import i0.t1_2

import kotlin.jvm.internal.Lambda

import l0.f_2
import l0.j_2
import l0.*
import l0.p_2
import l0.w3_2

import model.StateContainer

import app.ui.theme.Spacing
import app.ui.theme.Typography

import resources.Colors
import resources.Drawables
import resources.AppStrings

import inputcontrols.IndicatorState
import inputcontrols.IconState as ToggleStyle
import inputcontrols.ServerEndIconState
import inputcontrols.TestIdPack
import inputcontrols.ButtonSize
import inputcontrols.ButtonStyle
import inputcontrols.CustomMenuButtonIcon
import inputcontrols.CustomMenuButton
import inputcontrols.ToggleShape
import inputcontrols.ToggleSize
import inputcontrols.CustomToggle
import inputcontrols.CustomButtonKt.CustomButton as customButton
import inputcontrols.CustomCheckbox
import inputcontrols.CustomDropDown
import inputcontrols.CustomIconKt.CustomIcon
import inputcontrols.CustomListBox as ListBox
import inputcontrols.CustomMarketButton as MarketButton
import inputcontrols.radioButton
import inputcontrols.serversDropDown
import inputcontrols.CustomServers
import inputcontrols.CustomTextField

import v.g_2
import v.h0_2
import v.j0_2
import v.k0_2

import x0.c_2
import x0.h_2
import x0.*

internal object TechScreenLambda1 : Lambda<Any>(4), r_2 {

    // Runs the whole gallery in one pass. A guard chooses between the body and composer.J(). In
    // the body, five layout blocks open and close around the control calls, and the same composer
    // is passed into every callee. The trailing integer arguments differ from callee to callee, so
    // each call keeps its own values as they stand.
    fun Content(state: StateContainer<*>, eventHandler: l_2, composer: m_2, changed: Int) {
        // The body runs unless the masked bits equal 0x80 and composer.h() returns true. For
        // changed = 0x80, the value 0x80 and 0x281 is 0x80, so the first test is false and the
        // outcome rests on composer.h(). For changed = 0x81 the masked value is 0x81, the first
        // test is true, and || runs the body without calling composer.h().
        if ((changed and 0x281).let { it == 0x80 }.not() || composer.h().not()) {
            // p_2.Q gets the fixed key 1096934641, the incoming changed value and a descriptive
            // string, and only when p_2.H() is true. The matching p_2.P() at the end sits behind a
            // second p_2.H() check, so the two calls stay paired only if H() gives the same answer
            // both times.
            if (p_2.H()) {
                p_2.Q(
                    1096934641,
                    changed,
                    -1,
                    "com.vpnapp.feature.tech.ComposableSingletons\$TechScreenKt.lambda-1.<anonymous> (TechScreen.kt:55)"
                )
            }
            // Outer scrollable column
            val modifier = androidx.compose.foundation.b_2.b(
                androidx.compose.foundation.m_2.d(
                    i_2.a_6,
                    androidx.compose.foundation.m_2.a(0, composer, 0, 1),
                    false,
                    null,
                    false,
                    14,
                    null
                ),
                z1.b_2.a(Colors.background, composer, 0),
                null,
                2,
                null
            )
            // The outer block uses g_2.a with Spacing.medium and c_2.a.k(). The two section
            // columns use the same call with Spacing.large, and the two rows use h0_2.b instead.
            val measurePolicy2 = g_2.a(v.b_2.a.m(Spacing.medium), c_2.a.k(), composer, 0)
            // The key from j_2.a, composer.m(), h_2.e over the modifier and the applier w1.g_2.O1
            // are all taken before composer.F(). All five blocks keep this order.
            val compositeKeyHash = j_2.a(composer, 0)
            val density2 = composer.m()
            val composition2 = h_2.e(composer, modifier)
            val uiApplier = w1.g_2.O1
            val constructor = uiApplier.a()
            // When composer.i() is not an f_2, j_2.c() is called before going on; the same check
            // guards every block.
            if (composer.i() !is f_2) {
                j_2.c()
            }
            composer.F()
            // composer.e() chooses between composer.u(constructor), which takes the constructor
            // obtained from the applier, and composer.n(). Exactly one of the two runs in each
            // block.
            if (composer.e()) {
                composer.u(constructor)
            } else {
                composer.n()
            }
            // The updater from w3_2.a takes the measure policy, the density and the h_2.e result,
            // each paired with a different applier member (c, e and d), with the key hash handled
            // between density and modifier.
            val updater2 = w3_2.a(composer)
            w3_2.c(updater2, measurePolicy2, uiApplier.c())
            w3_2.c(updater2, density2, uiApplier.e())
            val localAttached = uiApplier.b()
            // p and t run only when updater.e() is true or the stored z() differs from the new
            // key. For example, stored 42, new 42 and e() false skips both, while stored 42 and
            // new 7 calls p(7) and then t(7, localAttached).
            if (updater2.e() || updater2.z() != compositeKeyHash) {
                updater2.p(compositeKeyHash)
                updater2.t(compositeKeyHash, localAttached)
            }
            // The h_2.e result is applied last, after the key check, in every block.
            w3_2.c(updater2, composition2, uiApplier.d())
            val columnScope = v.j_2.a
            // "Molecule" section column
            val fullWidth = s_2.h(i_2.a_6, 0.0f, 1, null)
            // surfaceColor is captured here and read again for the Components column background,
            // so both section columns share one color.
            val surfaceColor = Colors.surface
            // layout.p_2.j gets 0.0f, Spacing.medium and 1 around the colored full-width modifier.
            // The Components column repeats exactly these arguments, so both sections get the same
            // padding call.
            val modifier2 = androidx.compose.foundation.layout.p_2.j(
                androidx.compose.foundation.b_2.b(
                    fullWidth,
                    z1.b_2.a(surfaceColor, composer, 0),
                    null,
                    2,
                    null
                ), 0.0f, Spacing.medium, 1, null
            )
            // Second block, the Molecule column. It spaces its children with Spacing.large, while
            // the outer block uses Spacing.medium.
            val measurePolicy = g_2.a(v.b_2.a.m(Spacing.large), c_2.a.k(), composer, 0)
            val compositeKeyHash2 = j_2.a(composer, 0)
            val density = composer.m()
            val composition3 = h_2.e(composer, modifier2)
            val uiApplier2 = w1.g_2.O1
            val constructor2 = uiApplier2.a()
            if (composer.i() !is f_2) {
                j_2.c()
            }
            composer.F()
            if (composer.e()) {
                composer.u(constructor2)
            } else {
                composer.n()
            }
            val updater = w3_2.a(composer)
            w3_2.c(updater, measurePolicy, uiApplier2.c())
            w3_2.c(updater, density, uiApplier2.e())
            val localAttached2 = uiApplier2.b()
            if (updater.e() || updater.z() != compositeKeyHash2) {
                updater.p(compositeKeyHash2)
                updater.t(compositeKeyHash2, localAttached2)
            }
            w3_2.c(updater, composition3, uiApplier2.d())
            // Section titles pass Typography.textStyle20 and control titles pass textStyle17.
            // Every t1_2.b call in Content passes the same 6, 0 and 65534 after the composer and
            // differs only in its text and style.
            t1_2.b(
                "Molecule",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle20,
                composer,
                6,
                0,
                65534
            )
            t1_2.b(
                "Custom Switch / Radio / Check",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // Row with checkbox and radio button
            val measurePolicy3 = h0_2.b(
                v.b_2.a.m(Spacing.medium),
                c_2.a.l(),
                composer,
                0
            )
            // Third block, the checkbox row. It hands the bare i_2.a_6 to h_2.e instead of a built
            // modifier, and its policy comes from h0_2.b with Spacing.medium and c_2.a.l().
            val compositeKeyHash3 = j_2.a(composer, 0)
            val density3 = composer.m()
            val composition6 = h_2.e(composer, i_2.a_6)
            val uiApplier3 = w1.g_2.O1
            val constructor3 = uiApplier3.a()
            if (composer.i() !is f_2) {
                j_2.c()
            }
            composer.F()
            if (composer.e()) {
                composer.u(constructor3)
            } else {
                composer.n()
            }
            val updater3 = w3_2.a(composer)
            w3_2.c(updater3, measurePolicy3, uiApplier3.c())
            w3_2.c(updater3, density3, uiApplier3.e())
            val localAttached3 = uiApplier3.b()
            if (updater3.e() || updater3.z() != compositeKeyHash3) {
                updater3.p(compositeKeyHash3)
                updater3.t(compositeKeyHash3, localAttached3)
            }
            w3_2.c(updater3, composition6, uiApplier3.d())
            // Read again much later in the toggle row, where both toggles pass it to k0_2.b. It
            // must stay defined before that row.
            val rowScope = k0_2.a
            // The checkbox and the radio button get the same argument pattern: null, true, false,
            // an action object, then 3120 and 5. Only the action object (CheckboxAction or
            // RadioAction) differs.
            CustomCheckbox(
                null,
                true,
                false,
                CheckboxAction,
                composer,
                3120,
                5
            )
            radioButton(
                null,
                true,
                false,
                RadioAction,
                composer,
                3120,
                5
            )
            // This r() pairs with the F() of the checkbox row block. After it, the open blocks are
            // again the Molecule column inside the outer column.
            composer.r()
            t1_2.b(
                "Custom Icon",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // iconRes is read eleven times: by CustomIcon, all eight buttons, the
            // ServerEndIconState and MarketButton. Changing this drawable changes all of them.
            val iconRes = Drawables.icon
            // CustomIcon gets iconRes with false, 0 and 0, then trailing 0 and 29. No title,
            // modifier or color is passed here.
            CustomIcon(
                null,
                iconRes,
                false,
                0,
                0,
                composer,
                0,
                29
            )
            t1_2.b(
                "Custom Text Field",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // Each text field builds its own z.y_2 from identical arguments, j2.y_2.b.c(),
            // j2.r_2.b.d() and 115 among them. The three fields share "Hint", 0, true and the
            // trailing 12607920 and 56169, and differ in label, action and IndicatorState.
            CustomTextField(
                null,
                "Default state",
                "Hint",
                0,
                true,
                null,
                null,
                z.y_2(
                    0,
                    null,
                    j2.y_2.b.c(),
                    j2.r_2.b.d(),
                    null,
                    null,
                    null,
                    115,
                    null
                ),
                null,
                null,
                DefaultStateAction,
                null,
                null,
                IndicatorState.Default,
                false,
                false,
                composer,
                12607920,
                3078,
                56169
            )
            // Differs from the default field only in its label, FilledStateAction and
            // IndicatorState.Filled; all trailing integers match.
            CustomTextField(
                null,
                "Filled State",
                "Hint",
                0,
                true,
                null,
                null,
                z.y_2(
                    0,
                    null,
                    j2.y_2.b.c(),
                    j2.r_2.b.d(),
                    null,
                    null,
                    null,
                    115,
                    null
                ),
                null,
                null,
                FilledStateAction,
                null,
                null,
                IndicatorState.Filled,
                false,
                false,
                composer,
                12607920,
                3078,
                56169
            )
            // The error field is the only one whose IndicatorState carries a value,
            // AppStrings.errorMessage. Its middle trailing integer is 6, where the other two
            // fields pass 3078.
            CustomTextField(
                null,
                "Error State",
                "Hint",
                0,
                true,
                null,
                null,
                z.y_2(
                    0,
                    null,
                    j2.y_2.b.c(),
                    j2.r_2.b.d(),
                    null,
                    null,
                    null,
                    115,
                    null
                ),
                null,
                null,
                ErrorStateAction,
                null,
                null,
                IndicatorState.Error(AppStrings.errorMessage),
                false,
                false,
                composer,
                12607920,
                6,
                56169
            )
            t1_2.b(
                "Custom Button",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // All eight buttons share ButtonSize.LARGE, iconRes, Drawables.buttonIcon and the same
            // flag values. Only the label, ButtonStyle and action change.
            customButton(
                "",
                "Green Button",
                null,
                null,
                ButtonStyle.GREEN,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                GreenButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            // customButton is CustomButtonKt.CustomButton under a lowercase import alias. Every
            // call passes "" first and the visible label second.
            customButton(
                "",
                "Red Button",
                null,
                null,
                ButtonStyle.RED,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                RedButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            customButton(
                "",
                "Grey Button",
                null,
                null,
                ButtonStyle.GREY,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                GreyButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            customButton(
                "",
                "White Button",
                null,
                null,
                ButtonStyle.WHITE,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                WhiteButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            customButton(
                "",
                "GreenStroke Button",
                null,
                null,
                ButtonStyle.GREEN_STROKE,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                GreenStrokeButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            // The action here is named RedStrokeAction, without the Button part that the other
            // seven action names carry.
            customButton(
                "",
                "RedStroke Button",
                null,
                null,
                ButtonStyle.RED_STROKE,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                RedStrokeAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            // ButtonStyle.Text is the one style referenced in mixed case; the other seven are
            // upper case.
            customButton(
                "",
                "Text Button",
                null,
                null,
                ButtonStyle.Text,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                TextButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            customButton(
                "",
                "Social Button",
                null,
                null,
                ButtonStyle.SOCIAL,
                ButtonSize.LARGE,
                false,
                0L,
                iconRes,
                Drawables.buttonIcon,
                SocialButtonAction,
                null,
                null,
                0,
                composer,
                221238,
                6,
                14540
            )
            // Pairs with the F() of the Molecule column block. The next block opens as a sibling
            // inside the outer column.
            composer.r()
            // "Components" section column
            val modifier3 = androidx.compose.foundation.layout.p_2.j(
                androidx.compose.foundation.b_2.b(
                    s_2.h(i_2.a_6, 0.0f, 1, null),
                    z1.b_2.a(surfaceColor, composer, 0),
                    null,
                    2,
                    null
                ), 0.0f, Spacing.medium, 1, null
            )
            // Fourth block, the Components column. It uses the same g_2.a arguments as the
            // Molecule column, Spacing.large and c_2.a.k(), so both sections space their children
            // alike.
            val measurePolicy4 = g_2.a(
                v.b_2.a.m(Spacing.large),
                c_2.a.k(),
                composer,
                0
            )
            val compositeKeyHash4 = j_2.a(composer, 0)
            val density4 = composer.m()
            // modifier3 matches modifier2 except that its s_2.h value is built inline instead of
            // reusing fullWidth.
            val composition8 = h_2.e(composer, modifier3)
            val uiApplier4 = w1.g_2.O1
            val constructor4 = uiApplier4.a()
            if (composer.i() !is f_2) {
                j_2.c()
            }
            composer.F()
            if (composer.e()) {
                composer.u(constructor4)
            } else {
                composer.n()
            }
            val updater4 = w3_2.a(composer)
            w3_2.c(updater4, measurePolicy4, uiApplier4.c())
            w3_2.c(updater4, density4, uiApplier4.e())
            val localAttached4 = uiApplier4.b()
            if (updater4.e() || updater4.z() != compositeKeyHash4) {
                updater4.p(compositeKeyHash4)
                updater4.t(compositeKeyHash4, localAttached4)
            }
            w3_2.c(updater4, composition8, uiApplier4.d())
            // Section title for the second group; like "Molecule" it uses textStyle20.
            t1_2.b(
                "Components",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle20,
                composer,
                6,
                0,
                65534
            )
            t1_2.b(
                "Drop down",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // The dropdown gets the label "Dropdown", flags true then false, DropdownAction in the
            // sixth slot and trailing 197040 and 473. Its null and 0L slots match the pattern of
            // the other calls here, where unused slots also get null or 0L.
            CustomDropDown(
                null,
                "Dropdown",
                true,
                false,
                null,
                DropdownAction,
                null,
                0L,
                0L,
                composer,
                197040,
                473
            )
            t1_2.b(
                "List Box",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // ListBox is CustomListBox under an import alias. It shows "Item Name" with false and
            // ListBoxAction. MarketButton passes the same first trailing integer, 24624, but ends
            // with 9 instead of 13.
            ListBox(
                null,
                "Item Name",
                null,
                false,
                ListBoxAction,
                composer,
                24624,
                13
            )
            t1_2.b(
                "Custom Tab",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // Row with two toggles sharing the width equally
            val fullWidth2 = s_2.h(i_2.a_6, 0.0f, 1, null)
            // This row uses v.b_2.a.e() instead of a Spacing-based arrangement. Its vertical
            // argument c_2.a.l() is the same as in the checkbox row.
            val measurePolicy5 = h0_2.b(
                v.b_2.a.e(),
                c_2.a.l(),
                composer,
                0
            )
            val compositeKeyHash5 = j_2.a(composer, 0)
            val density5 = composer.m()
            // Unlike the checkbox row, this row hands a full-width modifier to h_2.e.
            val composition10 = h_2.e(composer, fullWidth2)
            val uiApplier5 = w1.g_2.O1
            val constructor5 = uiApplier5.a()
            if (composer.i() !is f_2) {
                j_2.c()
            }
            composer.F()
            if (composer.e()) {
                composer.u(constructor5)
            } else {
                composer.n()
            }
            val updater5 = w3_2.a(composer)
            w3_2.c(updater5, measurePolicy5, uiApplier5.c())
            w3_2.c(updater5, density5, uiApplier5.e())
            val localAttached5 = uiApplier5.b()
            if (updater5.e() || updater5.z() != compositeKeyHash5) {
                updater5.p(compositeKeyHash5)
                updater5.t(compositeKeyHash5, localAttached5)
            }
            w3_2.c(updater5, composition10, uiApplier5.d())
            // Both toggles pass 1.0f with the same rowScope. The equal split noted above
            // holds only while the two values match.
            val modifier4 = k0_2.b(
                rowScope,
                i_2.a_6,
                1.0f,
                false,
                2,
                null
            )
            // One drawable serves both toggles. Each toggle still constructs its own ToggleStyle
            // from it and Colors.toggleColor.
            val toggleIconRes = Drawables.toggleIcon
            // ToggleStyle is inputcontrols.IconState under an import alias. The mask places
            // ToggleStyle.stability at bit 18 and up, above 0x36c30, which ends at bit 17, so OR
            // equals addition. With stability 0 it stays 0x36c30 (224304); with 1 it becomes
            // 0x76c30 (486448). Both toggles pass "Toggle", CIRCLE, LARGE and 132, and differ only
            // in the fourth argument, false here.
            CustomToggle(
                modifier4,
                "Toggle",
                null,
                false,
                ToggleShape.CIRCLE,
                ToggleSize.LARGE,
                ToggleStyle(
                    toggleIconRes,
                    Colors.toggleColor
                ),
                null,
                composer,
                (ToggleStyle.stability shl 18) or 0x36c30,
                132
            )
            // Same toggle as above with the fourth argument true. Its k0_2.b modifier is built
            // inline from the same rowScope and weight rather than reusing modifier4.
            CustomToggle(
                k0_2.b(
                    rowScope,
                    i_2.a_6,
                    1.0f,
                    false,
                    2,
                    null
                ),
                "Toggle",
                null,
                true,
                ToggleShape.CIRCLE,
                ToggleSize.LARGE,
                ToggleStyle(toggleIconRes, Colors.toggleColor),
                null,
                composer,
                (ToggleStyle.stability shl 18) or 0x36c30,
                132
            )
            // Pairs with the F() of the toggle row block. The remaining content goes back into the
            // Components column.
            composer.r()
            t1_2.b(
                "Custom Server Drop Down",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // The servers dropdown and CustomServers both get a fresh TestIdPack(), "Name Country"
            // and "flag_ge", but "flag_ge" sits fifth here and seventh there. Only this call
            // passes a description string, "Some description".
            serversDropDown(
                null,
                TestIdPack(),
                "Name Country",
                "Some description",
                "flag_ge",
                null,
                null,
                false,
                false,
                ServersDropdownAction,
                composer,
                805334400,
                481
            )
            t1_2.b(
                "Custom Server",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // The end icon takes an empty string, iconRes and Colors.secondary. The server icon is
            // a separate drawable, Drawables.serverIcon.
            CustomServers(
                null,
                TestIdPack(),
                "Name Country",
                null,
                ServerEndIconState(
                    "",
                    iconRes,
                    Colors.secondary
                ),
                Drawables.serverIcon,
                "flag_ge",
                false,
                false,
                CustomServerAction,
                composer,
                806879616,
                393
            )
            t1_2.b(
                "Custom Market Button",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // MarketButton is CustomMarketButton under an import alias. It shows "Market Name"
            // with iconRes, false and MarketButtonAction.
            MarketButton(
                null,
                "Market Name",
                iconRes,
                false,
                MarketButtonAction,
                composer,
                24624,
                9
            )
            t1_2.b(
                "Custom Menu Button",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.textStyle17,
                composer,
                6,
                0,
                65534
            )
            // Called on CustomMenuButton itself. Most controls here get null as their first
            // argument, but this one gets its own full-width modifier. The label "Custom Menu
            // Button" repeats the title text above it, and the icon pairs Drawables.menuIcon with
            // Colors.onSurface.
            CustomMenuButton.Content(
                s_2.h(i_2.a_6, 0.0f, 1, null),
                "Custom Menu Button",
                false,
                null,
                CustomMenuButtonIcon(
                    Drawables.menuIcon,
                    Colors.onSurface
                ),
                MenuButtonAction,
                composer,
                196662,
                12
            )
            // The first of these two r() calls pairs with the Components column block. The second
            // pairs with the outer column block. Removing either leaves the five F() calls
            // unbalanced.
            composer.r()
            composer.r()
            // Same p_2.H() test as at the start; p_2.P() is the closing partner of the earlier
            // p_2.Q call.
            if (p_2.H()) {
                p_2.P()
            }
        } else {
            // Reached only when changed and 0x281 equals 0x80 and composer.h() returns true. No
            // block is opened on this path, so no r() call is needed.
            composer.J()
        }
    }

    // Entry point for the four-argument Lambda. Each argument is cast with as, so a null or
    // wrongly typed argument throws before Content starts. o4 may be any Number, and toInt() keeps
    // the low 32 bits: a Long 0x100000281 becomes 0x281, or 641.
    override fun e(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        Content(
            o1 as StateContainer<*>,
            o2 as l_2,
            o3 as m_2,
            (o4 as Number).toInt()
        )
        // The result is always op.k0_2.a, whatever Content did, since the signature requires a
        // value of type Any.
        return op.k0_2.a
    }
}
