/*
 * Shows a list of Answer records as RecyclerView rows, each with a fixed title, the answer's date
 * and a reply button. Rows whose status is set and not "0" open ActivityAnswerBigScreen with the
 * answer, the question and the source. Other rows show a waiting label with no click action. The
 * adapter keeps the caller's list reference, so changes to that list show once the caller notifies
 * the adapter.
 */
package com.ralteria.kpsystem.ui.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.models.Answer;
import com.ralteria.kpsystem.ui.main.ActivityAnswerBigScreen;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.MyViewHolder> {

    Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, date,ansButton;

        public  MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            date = (TextView) view.findViewById(R.id.date);
            ansButton = (TextView) view.findViewById(R.id.answerButton);
        }
    }

    public List<Answer> list;
    String source;
    public AnswerAdapter(Activity context, List<Answer> questionList) {
        this.context=context;
        list=questionList;

    }

    @Override
    public AnswerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

   @Override
    public void onBindViewHolder(AnswerAdapter.MyViewHolder holder, int position) {
        final Answer answer=list.get(position);

        holder.title.setText("Your Query");
        holder.date.setText(answer.getDate());
       // A null status or "0" counts as unanswered; any other value, such as "1", counts as
       // replied.
       if(answer.getStatus() != null && !answer.getStatus().equalsIgnoreCase("0")){
           holder.ansButton.setText("See your Reply >>");
           holder.ansButton.setOnClickListener (new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(context, ActivityAnswerBigScreen.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   // The opened screen must read these same three keys: ans, title and source.
                   intent.putExtra("ans",answer.getAns());
                   intent.putExtra("title",answer.getQtn());
                   intent.putExtra("source",answer.getSource());
                   context.startActivity(intent);
               }
           });
       } else {
           // A reused row may still show another query's reply button.
           holder.ansButton.setText("Awaiting reply");
           holder.ansButton.setOnClickListener(null);
       }

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, or this throws.
        return list.size();
    }
}
