ActiveRecord::Schema.define do
  create_table :categories do |t|
    t.string :name
    t.timestamps
  end

  create_table :products do |t|
    t.string :name
    t.text :description
    t.decimal :price
    t.string :image_url
    t.timestamps
  end

  create_table :product_categories do |t|
    t.integer :product_id
    t.integer :category_id
  end
end
