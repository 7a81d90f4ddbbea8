/*
 * Renders the collection editor's header row: title and description fields, the cover image or a
 * placeholder, the private switch, the item counter and the rules text. A full bind fills the
 * views first and then attaches lazily created watchers, which forward each edit to the listener;
 * unbind detaches them again. When Epoxy rebinds against the previous model, changed fields are
 * turned into numeric payload ids, and only the image area and the counter are redrawn from them.
 * The add-items tap reads the selected item count from the presenter, reached through the
 * listener, and either shows a limit error or asks to choose releases.
 */
package com.oblelio.anixart.ui.model.main.editor

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.CompoundButton
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionEditorHeaderBinding
import com.oblelio.anixart.presentation.main.collection.editor.CollectionEditorPresenterListener
import com.oblelio.anixart.ui.controller.main.collection.CollectionEditorUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.OnCollectionRules
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Epoxy header for the collection editor. Text edits, the private switch and button taps go
 * straight to the presenter behind the listener; the items limit is read from the presenter, so
 * the listener must be a CollectionEditorPresenterListener or that tap throws ClassCastException.
 */
@EpoxyModelClass
abstract class CollectionEditorHeaderModel : ViewBindingModel<ItemCollectionEditorHeaderBinding>(R.layout.item_collection_editor_header) {
    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    @JvmField
    var description: String? = null

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var imageFile: File? = null

    @EpoxyAttribute
    @JvmField
    var isPrivate: Boolean = false

    /**
     * Shown against a fixed 100 in countText, so a count of 7 is formatted as format(7, 100).
     */
    @EpoxyAttribute
    @JvmField
    var count: Long = 0

    @EpoxyAttribute
    lateinit var listener: CollectionEditorUiController.Listener

    /**
     * Lazy, so each model keeps one watcher instance and unbind can remove exactly the object that
     * bind added.
     */
    private val titleTextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Each keystroke goes into the presenter's uiLogic.
                listener.onTitleChanged(s.toString())
            }
            override fun afterTextChanged(s: Editable) {}
        }
    }

    private val descriptionTextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                listener.onDescriptionChanged(s.toString())
            }
            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * One instance per model, like the watchers, so bind and unbind work on the same listener
     * object.
     */
    private val privateOnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            listener.onIsPrivateChanged(isChecked)
        }
    }

    interface Listener {
        fun onTitleChanged(value: String)

        fun onDescriptionChanged(value: String)

        fun onIsPrivateChanged(value: Boolean)

        fun onChooseImage()

        fun onChooseReleases()
    }

    override fun getDefaultLayout(): Int = R.layout.item_collection_editor_header

    override fun bind(view: ItemCollectionEditorHeaderBinding) {
        val context = view.root.context
        // Text is set before the watchers are attached below, so filling the fields does not call
        // onTitleChanged or onDescriptionChanged; a null title or description leaves the field
        // empty.
        view.titleInput.setText(title)
        view.descriptionInput.setText(description)
        // Html.fromHtml turns the markup in the rules_collection string into styled text.
        view.rulesText.text = Html.fromHtml(context.getString(R.string.rules_collection))

        // Either image source shows the image layout; with neither set, the placeholder layout is
        // shown instead.
        if (imageUrl != null || imageFile != null) {
            view.imageLayout.show()
            view.placeholderLayout.hide()

            when {
                // A local file takes precedence over the URL when both are set; only the URL load
                // passes a placeholder drawable.
                imageFile != null -> loadImage(imageFile!!, view.coverImage)
                imageUrl != null -> loadImage(imageUrl!!, view.coverImage, R.drawable.placeholder_image)
            }
        } else {
            view.imageLayout.hide()
            view.placeholderLayout.show()
        }

        // Set while the switch has no change listener, because unbind clears it, so restoring the
        // state does not report onIsPrivateChanged.
        view.privateSwitch.isChecked = isPrivate
        view.countText.text = context.getString(R.string.out_count).format(count, 100)

        view.titleInput.addTextChangedListener(titleTextWatcher)
        view.descriptionInput.addTextChangedListener(descriptionTextWatcher)
        view.privateSwitch.setOnCheckedChangeListener(privateOnCheckedChangeListener)

        view.rulesText.onClick {
            // Fails if the listener was never set
            listener
            EventBus.getDefault().post(OnCollectionRules())
        }
        view.coverImageButton.onClick {
            listener.onChooseImage()
        }
        view.chooseImageButton.onClick {
            listener.onChooseImage()
        }
        view.addItemsButton.onClick {
            val presenter = (listener as CollectionEditorPresenterListener).presenter
            // The limit counts the presenter's selected items, not the count attribute: 100
            // selected shows the error, while 99 opens the release chooser.
            if (presenter.uiLogic.selectedItems.size >= 100) {
                presenter.viewState.showReleasesLimitError()
            } else {
                listener.onChooseReleases()
            }
        }
    }

    override fun bind(view: ItemCollectionEditorHeaderBinding, previouslyBoundModel: EpoxyModel<*>) {
        // Payload ids: 0 title, 1 description, 2 image, 3 private flag, 4 count
        val diffs: MutableList<Int> = mutableListOf()

        // A previous model of another type leaves diffs empty, so nothing is redrawn.
        if (previouslyBoundModel is CollectionEditorHeaderModel) {
            if (title != previouslyBoundModel.title) diffs.add(0)
            if (description != previouslyBoundModel.description) diffs.add(1)

            if (imageUrl != previouslyBoundModel.imageUrl || imageFile != previouslyBoundModel.imageFile) {
                diffs.add(2)
            }

            if (isPrivate != previouslyBoundModel.isPrivate) diffs.add(3)
            if (count != previouslyBoundModel.count) diffs.add(4)
        }

        // Only ids 2 and 4 change views in the payload bind. Ids 0, 1 and 3 are passed along but
        // redraw nothing, so the text fields and the switch keep their current state.
        if (diffs.isNotEmpty()) bind(view, diffs)
    }

    override fun bind(view: ItemCollectionEditorHeaderBinding, payloads: List<Any>) {
        val context = view.root.context

        if (payloads.contains(2)) {
            // Copied into locals so the null checks smart-cast and the loads need no !!.
            val localImageUrl = imageUrl
            val localImageFile = imageFile

            if (localImageUrl != null || localImageFile != null) {
                view.imageLayout.show()
                view.placeholderLayout.hide()

                when {
                    localImageFile != null -> loadImage(localImageFile, view.coverImage)
                    localImageUrl != null -> loadImage(localImageUrl, view.coverImage, R.drawable.placeholder_image)
                }
            } else {
                view.imageLayout.hide()
                view.placeholderLayout.show()
            }
        }

        if (payloads.contains(4)) {
            view.countText.text = context.getString(R.string.out_count).format(count, 100)
        }
    }

    /**
     * Detaching the watchers and listeners keeps a recycled view from reporting edits through this
     * model's listener; clearing the switch listener also lets the next bind set isChecked without
     * a callback.
     */
    override fun unbind(view: ItemCollectionEditorHeaderBinding) {
        view.titleInput.removeTextChangedListener(titleTextWatcher)
        view.descriptionInput.removeTextChangedListener(descriptionTextWatcher)
        view.privateSwitch.setOnCheckedChangeListener(null)
        view.coverImageButton.setOnClickListener(null)
        view.chooseImageButton.setOnClickListener(null)
        view.addItemsButton.setOnClickListener(null)
    }
}
