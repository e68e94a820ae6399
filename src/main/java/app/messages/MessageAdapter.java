/*
 * Shows the messages of one chat: onBindViewHolder writes each MessageItem's text and time, and
 * for group messages also the sender line. Text that contains the localized deleted-message string
 * is drawn red and all other text black. The sender name is colored by PackageNames.colorForName.
 * Taps on a row are received but do nothing.
 */
package app.messages;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.syviren.recover.R;

import apps.PackageNames;

import java.util.ArrayList;

final public class MessageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;

    public final ArrayList<MessageItem> messages;
    public MessageClickListener clickListener;

    public MessageAdapter(Context context, ArrayList<MessageItem> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as empty.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.item_message, viewGroup, false);
        return new MessageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        MessageItem messageItem = this.messages.get(position);

        // Both color branches below run on every bind because holders are reused; without the
        // black branch, a recycled red row would stay red. The check is a substring match, so any
        // content that contains the message_deleted text turns red.
        messageViewHolder.messageText.setText(messageItem.content);

        // si el mensaje contiene la cadena "mensaje borrado"
        if (messageItem.content.contains(context.getString(R.string.message_deleted)))
            messageViewHolder.messageText.setTextColor(Color.RED);
        else
            messageViewHolder.messageText.setTextColor(Color.BLACK);

        messageViewHolder.hourText.setText(PackageNames.formatDate(messageItem.date));

        // Only group messages (isGroup == 1) go on to set the contact line; other messages hide it
        // and return here.
        if (messageItem.isGroup != 1) {
            messageViewHolder.contactText.setVisibility(View.GONE);
            return;
        }

        // si es mensaje de grupo mostrar contacto
        if (messageItem.title != null) {
            // A group message without a title hides the sender line; a group message with a title
            // shows it in the color for that name.
            messageViewHolder.contactText.setVisibility(View.VISIBLE);
            messageViewHolder.contactText.setTextColor(PackageNames.colorForName(context, messageItem.title));
        } else
            messageViewHolder.contactText.setVisibility(View.GONE);

        // Runs in both branches; with a null title it just clears the text of the hidden line.
        messageViewHolder.contactText.setText(messageItem.title);
    }


    public interface MessageClickListener {

    }

    final public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView messageText;
        public TextView hourText;
        public TextView contactText;

        public MessageViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.messageText = view.findViewById(R.id.tvMessage);
            this.hourText = view.findViewById(R.id.tvHour);
            this.contactText = view.findViewById(R.id.tvContact);
        }

        @Override
        public final void onClick(View view) {
        }
    }
}
