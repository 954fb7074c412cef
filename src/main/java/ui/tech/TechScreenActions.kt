package ui.tech

import app.logging.Logger

/** What a control of the tech screen does when used: it logs the control's name. */
internal open class TechAction(private val control: String) : () -> Unit {
    override fun invoke() = Logger.log("Tech screen: $control")
}

/** What a text field of the tech screen does with its new text: it logs the field's name and the text. */
internal open class TechTextAction(private val field: String) : (String) -> Unit {
    override fun invoke(text: String) = Logger.log("Tech screen: $field: $text")
}

internal object CheckboxAction : TechAction("Checkbox")
internal object RadioAction : TechAction("Radio button")
internal object DefaultStateAction : TechTextAction("Default state")
internal object FilledStateAction : TechTextAction("Filled State")
internal object ErrorStateAction : TechTextAction("Error State")
internal object GreenButtonAction : TechAction("Green Button")
internal object RedButtonAction : TechAction("Red Button")
internal object GreyButtonAction : TechAction("Grey Button")
internal object WhiteButtonAction : TechAction("White Button")
internal object GreenStrokeButtonAction : TechAction("GreenStroke Button")
internal object RedStrokeAction : TechAction("RedStroke Button")
internal object TextButtonAction : TechAction("Text Button")
internal object SocialButtonAction : TechAction("Social Button")
internal object DropdownAction : TechAction("Dropdown")
internal object ListBoxAction : TechAction("Item Name")
internal object ServersDropdownAction : TechAction("Custom Server Drop Down")
internal object CustomServerAction : TechAction("Custom Server")
internal object MarketButtonAction : TechAction("Market Name")
internal object MenuButtonAction : TechAction("Custom Menu Button")
